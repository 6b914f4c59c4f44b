/*
 * Message list screen. It reuses the home game list layout for its RecyclerView and shows each
 * message as a two-line row. On load it shows the overlay and asks HomePresenter for messages; the
 * observer hides the overlay on any reply, then fills the list or toasts the server message.
 */
package com.garrario.onegametrade.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.home.presenter.HomePresenter;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.view.RecyclerView;

import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseTitleActivity<HomePresenter> {

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    public HomePresenter getPersenter() {
        return new HomePresenter(mActivity);
    }

    @Override
    public int getContentView() {
        // Reused layout; it must contain a recyclerView id of the project's RecyclerView type, or
        // the cast in initView fails.
        return R.layout.fragment_home_game;
    }

    @Override
    public String getTitleName() {
        return "消息";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 每条消息：title, content, time
        BaseQuickAdapter<Map<String, String>, BaseViewHolder> adapter = new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, String> item) {
                // A missing key gives null, which the concatenation for text2 turns into the text
                // "null".
                helper.setText(android.R.id.text1, item.get("title"))
                        .setText(android.R.id.text2, item.get("content") + "\n" + item.get("time"));
            }
        };
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // Every reply on this presenter's LiveData arrives here, whatever its number.
        mPersenter.observe(new LiveObserver<List<Map<String, String>>>() {
            @Override
            public void onSuccess(BaseResult<List<Map<String, String>>> t) {
                loadSuccess();
                if (t.isOk()) {
                    // setList replaces the whole list; empty data clears it.
                    adapter.setList(t.getData());
                } else {
                    ToastUtils.show(t.getMsg());
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The overlay stays visible until the observer gets a reply.
        statLoad();
        mPersenter.messages();
    }
}
