/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves.
 * Only what the app calls: new XPopup.Builder(context).asCustom(popupView).show().
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class XPopup {
    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Returns the view unchanged, while the real Builder first hands its popup settings to it.
         */
        public CenterPopupView asCustom(CenterPopupView popupView) {
            return popupView;
        }
    }
}
