/*
 * Fixed dialog explaining how to use a gift code, with only a confirm button.
 */
package com.garrario.onegametrade.game.pop;

import android.content.Context;

public class CardTipPop extends BasePop {
    public CardTipPop(Context context) {
        super(context, "使用说明", "在游戏内兑换入口输入礼包码即可领取，每个码只能用一次", null);
    }
}
