/*
 * Grab-result dialog: type 1 lists the game, username and password, and any other type shows the
 * game with the out-of-stock text.
 */
package com.garrario.onegametrade.game.pop;

import android.content.Context;

/**
 * 抢号结果：type 1 显示账号密码，type 2 账号稍后发放
 */
public class UserNumgetPop extends BasePop {
    public UserNumgetPop(Context context, int type, String gamename, String username, String password) {
        super(context, "抢号成功", type == 1
                ? "游戏：" + gamename + "\n账号：" + username + "\n密码：" + password
                : "游戏：" + gamename + "\n账号缺货，补货后通过消息发给您", null);
    }
}
