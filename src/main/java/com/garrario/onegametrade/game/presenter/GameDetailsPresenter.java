/*
 * Requests for the game detail and gift screens, each tagged with a fixed number so one observer
 * can route the replies: 1 game info, 2 claim, 3 account grab, 4 gift detail. Queries are passed
 * as alternating key and value strings, and only the account grab also sends the token stored by
 * MMkvUtils.
 */
package com.garrario.onegametrade.game.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garrario.onegametrade.base.BasePresenter;
import com.garrario.onegametrade.game.bean.AccountBean;
import com.garrario.onegametrade.game.bean.CardgetBean;
import com.garrario.onegametrade.game.bean.GameDetailsBean;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.utils.MMkvUtils;

public class GameDetailsPresenter extends BasePresenter {

    public GameDetailsPresenter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * The reply is parsed as GameDetailsBean and arrives tagged 1.
     */
    public void gameinfo(String unid, String cid) {
        get(1, "gameinfo", GameDetailsBean.class, "unid", unid, "cid", cid);
    }

    /** 领取点卡 */
    public void getCard(String gameid) {
        get(2, "getCard", CardgetBean.class, "gameid", gameid);
    }

    /** 抢号 */
    public void usernumget(String unid, String cid) {
        get(3, "usernumget", AccountBean.class, "unid", unid, "cid", cid, "token", MMkvUtils.getToken());
    }

    /** 礼包详情 */
    public void cardinfo(String gameid, String plat_id) {
        get(4, "cardinfo", HomeBean.CarlListDTO.class, "gameid", gameid, "plat_id", plat_id);
    }
}
