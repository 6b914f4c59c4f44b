/*
 * Puts each activity layout under a shared title bar, takes the title text from getTitleName and
 * makes the back view finish the activity.
 */
package com.garrario.onegametrade.base;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrario.onegametrade.R;

public abstract class BaseTitleActivity<P extends BasePresenter> extends BaseActivity<P> {

    public abstract String getTitleName();

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_title_bar, null);
        // Inflating into root appends the content below the title bar inside the LinearLayout.
        getLayoutInflater().inflate(layoutResID, root);
        super.setContentView(root);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleName());
        // getTitleName is called here, during BaseActivity.onCreate and before initData, so it
        // must not depend on fields set there.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
