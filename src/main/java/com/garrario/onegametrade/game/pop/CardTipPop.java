package com.garrario.onegametrade.game.pop;

import android.content.Context;

public class CardTipPop extends BasePop {
    public CardTipPop(Context context) {
        super(context, "使用说明", "复制礼包码，在游戏内兑换入口输入即可领取，每个礼包码只能使用一次", null);
    }
}
