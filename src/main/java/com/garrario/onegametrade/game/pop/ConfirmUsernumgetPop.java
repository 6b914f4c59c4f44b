/*
 * Confirmation dialog shown before grabbing an account. need_integral "30" shows a 30-point cost,
 * while null or empty shows the free wording.
 */
package com.garrario.onegametrade.game.pop;

import android.content.Context;
import android.text.TextUtils;

/**
 * 确认抢号；need_integral 为空表示免费
 */
public class ConfirmUsernumgetPop extends BasePop {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * listener::onConfirm dereferences listener here, so a null listener throws at construction.
     */
    public ConfirmUsernumgetPop(Context context, String need_integral, OnConfirmListener listener) {
        super(context, "确认抢号", TextUtils.isEmpty(need_integral) ? "本账号免费，确定抢号吗？"
                : "抢号将消耗" + need_integral + "积分，确定抢号吗？", listener::onConfirm);
    }
}
