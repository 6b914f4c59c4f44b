/*
 * Reply data for the account-grab request: a username and a password.
 */
package com.garrario.onegametrade.game.bean;

public class AccountBean {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
