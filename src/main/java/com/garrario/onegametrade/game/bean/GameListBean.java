/*
 * List item that adds cid; SearchActivity opens details by cid when it is non-empty and by unid
 * otherwise.
 */
package com.garrario.onegametrade.game.bean;

import com.garrario.onegametrade.home.bean.HomeBean;

public class GameListBean extends HomeBean.ZxlistDTO {
    private String cid;

    public String getCid() {
        return cid;
    }
}
