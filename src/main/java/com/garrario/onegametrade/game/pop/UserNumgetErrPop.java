/*
 * Insufficient-points dialog; confirm closes it and then runs the listener, and cancel only closes
 * it.
 */
package com.garrario.onegametrade.game.pop;

import android.content.Context;

public class UserNumgetErrPop extends BasePop {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public UserNumgetErrPop(Context context, OnConfirmListener listener) {
        super(context, "积分不足", "您的积分不足，去免费号看看吧", listener::onConfirm);
    }
}
