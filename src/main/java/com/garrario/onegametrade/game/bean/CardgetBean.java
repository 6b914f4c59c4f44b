/*
 * Reply data for the claim request, holding only the issued code.
 */
package com.garrario.onegametrade.game.bean;

public class CardgetBean {
    private String card;

    public String getCard() {
        return card;
    }
}
