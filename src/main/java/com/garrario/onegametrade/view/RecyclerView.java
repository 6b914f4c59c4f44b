/*
 * AndroidX RecyclerView with only the constructor that layout inflation uses, adding no behaviour.
 */
package com.garrario.onegametrade.view;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
