/*
 * Sends phone and password to the login path tagged 1, with data typed as a String, which
 * LoginActivity saves as the token.
 */
package com.garrario.onegametrade.login.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garrario.onegametrade.base.BasePresenter;

public class LoginPresenter extends BasePresenter {

    public LoginPresenter(FragmentActivity activity) {
        super(activity);
    }

    /** 成功时 data 为 token */
    public void login(String phone, String password) {
        get(1, "login", String.class, "phone", phone, "password", password);
    }
}
