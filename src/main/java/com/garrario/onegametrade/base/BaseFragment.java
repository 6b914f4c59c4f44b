/*
 * Base for fragments: it inflates the subclass layout into a new FrameLayout and puts the shared
 * state overlay on top. Once the view exists, it creates the presenter and calls initView and then
 * loadData. loadStart, loadSuccess and loadFailure drive the overlay, and after a failure a tap on
 * the overlay runs loadData again.
 */
package com.garrario.onegametrade.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected Context mContext;
    protected FragmentActivity mActivity;
    protected P mPersenter;
    private View mView;
    private TextView tvState;

    protected abstract void initView();

    protected abstract int setContentView();

    public abstract P getPersenter();

    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        mActivity = getActivity();
        // With a non-null root, inflate attaches the layout and returns that FrameLayout, which is
        // why the cast to ViewGroup holds and the overlay added next sits above the content.
        mView = inflater.inflate(setContentView(), new FrameLayout(mContext));
        tvState = BaseActivity.stateView(mContext);
        ((ViewGroup) mView).addView(tvState, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is created here, after the view exists, so initView can already use it.
        mPersenter = getPersenter();
        initView();
        loadData();
    }

    /**
     * Looks only inside this fragment's inflated view, so it works only after onCreateView.
     */
    public <T extends View> T findViewById(int id) {
        return mView.findViewById(id);
    }

    protected void loadStart() {
        tvState.setText("加载中...");
        tvState.setVisibility(View.VISIBLE);
    }

    protected void loadSuccess() {
        tvState.setVisibility(View.GONE);
    }

    protected void loadFailure() {
        tvState.setText("加载失败，点击重试");
        tvState.setOnClickListener(v -> loadData());
        tvState.setVisibility(View.VISIBLE);
    }
}
