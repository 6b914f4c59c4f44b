/*
 * Gift-pack info dialog that opens with loading text. Once created, it asks for the card details
 * by game id and replaces the content with name, content and expiry, or with the server message on
 * failure.
 */
package com.garrario.onegametrade.game.pop;

import android.content.Context;

import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.http.Http;

public class CardInfoPop extends BasePop {
    private final String gameid;

    public CardInfoPop(Context context, String gameid) {
        // No confirm action is given, so only the confirm button shows.
        super(context, "礼包详情", "加载中...", null);
        this.gameid = gameid;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A new request starts on each onCreate; the trailing params alternate key and value.
        Http.get("cardinfo", HomeBean.CarlListDTO.class, (BaseResult<HomeBean.CarlListDTO> t) -> tvContent.setText(t.isOk()
                ? t.getData().getGamename() + "\n" + t.getData().getContent() + "\n有效期至 " + t.getData().getTime()
                : t.getMsg()), "gameid", gameid);
    }
}
