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
        // 加载中遮罩，盖在内容上
        tvLoad = new TextView(this);
        tvLoad.setText("加载中...");
        tvLoad.setGravity(Gravity.CENTER);
        tvLoad.setBackgroundColor(Color.WHITE);
        tvLoad.setVisibility(View.GONE);
        addContentView(tvLoad, new ViewGroup.LayoutParams(-1, -1));
        mPersenter = getPersenter();
        initData();
        initView(savedInstanceState);
        loadData();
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

    public int getC(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }
}
