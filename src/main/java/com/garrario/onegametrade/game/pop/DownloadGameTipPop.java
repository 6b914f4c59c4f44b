/*
 * Fixed notice dialog for a game with no download address, with only a confirm button.
 */
package com.garrario.onegametrade.game.pop;

import android.content.Context;

public class DownloadGameTipPop extends BasePop {
    public DownloadGameTipPop(Context context) {
        super(context, "提示", "该游戏暂未提供下载地址", null);
    }
}
