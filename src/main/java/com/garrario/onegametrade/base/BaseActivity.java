/*
 * Base for activities with a fixed creation order: set the layout, lay a hidden full-screen
 * loading label over it, create the presenter, then call initData, initView and loadData.
 * Subclasses supply the layout and views and override the hooks they need. statLoad shows the
 * overlay and loadSuccess hides it.
 */
package com.garrario.onegametrade.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected AppCompatActivity mActivity;
    protected Context mContext;
    protected P mPersenter;
    private TextView tvLoad;

    /**
     * Returns null by default, so subclasses that use mPersenter must override it.
     */
    public P getPersenter() {
        return null;
    }

    public abstract int getContentView();

    public abstract void initView(Bundle savedInstanceState);

    public void initData() {
    }

    public void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(getContentView());
        // addContentView adds the label after the layout, so it draws on top and covers the
        // content while it is visible.
        tvLoad = stateView(this);
        tvLoad.setText("加载中...");
        addContentView(tvLoad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The presenter is created before initData and initView so that code in both can use
        // mPersenter.
        mPersenter = getPersenter();
        initData();
        initView(savedInstanceState);
        loadData();
    }

    /** 加载中/加载失败 遮罩，盖在内容上 */
    static TextView stateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setVisibility(View.GONE);
        return view;
    }

    public void statLoad() {
        tvLoad.setVisibility(View.VISIBLE);
    }

    public void loadSuccess() {
        tvLoad.setVisibility(View.GONE);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Resolves a color resource against this activity's theme.
     */
    public int getC(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }
}
