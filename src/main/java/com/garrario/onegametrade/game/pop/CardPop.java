/*
 * Success dialog that shows the claimed code and its expiry, with only a confirm button.
 */
package com.garrario.onegametrade.game.pop;

import android.content.Context;

public class CardPop extends BasePop {
    public CardPop(Context context, String time, String card) {
        super(context, "领取成功", "礼包码：" + card + "\n有效期至 " + time, null);
    }
}
