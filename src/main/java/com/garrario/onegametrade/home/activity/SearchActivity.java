/*
 * Game search screen. Tapping search trims the keyword and rejects an empty one with a toast;
 * otherwise it shows the overlay and asks HomeGamePresenter to search. Replies replace the
 * two-column grid or toast the server message, and tapping a result opens its details by cid if
 * present, else by unid.
 */
package com.garrario.onegametrade.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.game.activity.GameDetailsActivity;
import com.garrario.onegametrade.game.adapter.GameKjAdapter;
import com.garrario.onegametrade.game.bean.GameListBean;
import com.garrario.onegametrade.home.presenter.HomeGamePresenter;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.view.RecyclerView;

import java.util.List;

public class SearchActivity extends BaseTitleActivity<HomeGamePresenter> {
    /**
     * Created in initView and used by both the item-click handler and the observer.
     */
    private GameKjAdapter adapter;

    @Override
    public HomeGamePresenter getPersenter() {
        return new HomeGamePresenter(mActivity);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public String getTitleName() {
        return "搜索";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EditText etKeyword = findViewById(R.id.et_keyword);
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        adapter = new GameKjAdapter(R.layout.item_home_delicious2);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(adapter);
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty and is rejected.
            String keyword = etKeyword.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show("请输入游戏名");
                return;
            }
            // Only the observer hides the overlay, so it stays until a reply arrives.
            statLoad();
            mPersenter.search(keyword);
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            // The cast holds because the adapter is filled only with the GameListBean list from
            // the search reply.
            GameListBean item = (GameListBean) adapter.getItem(position);
            if (!TextUtils.isEmpty(item.getCid())) {
                GameDetailsActivity.toActivityForCid(mContext, item.getCid());
            } else {
                GameDetailsActivity.toActivityForUid(mContext, item.getUnid());
            }
        });
        // Bound to this activity's lifecycle, so no replies are delivered after it is destroyed.
        mPersenter.observe(new LiveObserver<List<GameListBean>>() {
            @Override
            public void onSuccess(BaseResult<List<GameListBean>> t) {
                loadSuccess();
                if (t.isOk()) {
                    // Each search replaces the earlier results instead of adding to them.
                    adapter.setList(t.getData());
                } else {
                    ToastUtils.show(t.getMsg());
                }
            }
        });
    }
}
