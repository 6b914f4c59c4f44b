/*
 * TextView whose background is its own GradientDrawable, set once in the constructor. Color and
 * corner changes go straight to that drawable.
 */
package com.garrario.onegametrade.view.round;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public RoundTextView(Context context) {
        super(context);
        setBackground(background);
    }

    public void setBackgroungColor(int color) {
        background.setColor(color);
    }

    public void setCornerRadius(float radius) {
        // The radius is in pixels, as GradientDrawable takes it.
        background.setCornerRadius(radius);
    }
}
