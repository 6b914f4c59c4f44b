/*
 * Shows a paged two-column grid of game listings. loadData requests page 1, pull-to-refresh resets
 * to page 1, and load-more moves to the next page; all three call the presenter's indexMore. One
 * observer then uses the shared page field to decide whether to replace or append the adapter's
 * list. Tapping an item opens GameDetailsActivity, using cid in preference to unid, and the title
 * bar's right icon opens search.
 */
package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.game.adapter.GameKjAdapter;
import com.garrario.onegametrade.game.bean.GameListBean;
import com.garrario.onegametrade.game.presenter.GameKjPresenter;
import com.garrario.onegametrade.home.activity.SearchActivity;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.view.RecyclerView;

import java.util.List;

public class GameKjListActivity extends BaseTitleActivity<GameKjPresenter> {

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, GameKjListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shared by refresh, load-more and the observer, which checks it to tell a first page from a
     * later one.
     */
    private int page = 1;
    private GameKjAdapter adapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;

    @Override
    public GameKjPresenter getPersenter() {
        return new GameKjPresenter(mActivity);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_game_list;
    }

    @Override
    public String getTitleName() {
        return "高氪金账号";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        ImageView iv_right = findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_game_search);
        iv_right.setOnClickListener(v -> startActivity(SearchActivity.class));

        adapter = new GameKjAdapter(R.layout.item_home_delicious2);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so that the observer sees page 1 and replaces the list
                // instead of appending.
                page = 1;
                mPersenter.indexMore(page);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; it is not rolled back when a later page comes
                // back empty.
                page++;
                mPersenter.indexMore(page);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GameListBean item = (GameListBean) adapter.getItem(position);
                // cid is tried first, unid when cid is empty, and with neither a short message is
                // shown instead of navigating.
                if (!TextUtils.isEmpty(item.getCid())) {
                    GameDetailsActivity.toActivityForCid(mContext, item.getCid());
                } else if (!TextUtils.isEmpty(item.getUnid())) {
                    GameDetailsActivity.toActivityForUid(mContext, item.getUnid());
                } else {
                    ToastUtils.show("id is null");
                }
            }
        });

        mPersenter.observe(new LiveObserver<List<GameListBean>>() {
            @Override
            public void onSuccess(BaseResult<List<GameListBean>> t) {
                // Every result clears the refresh spinner and the load-more busy state before the
                // data is handled.
                loadSuccess();
                mRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().loadMoreComplete();
                // Page 1 always replaces the list, even with empty data. Later pages append when
                // there is data; otherwise loadMoreEnd stops further load-more calls. Example:
                // page 3 returns nothing, so loading ends and page stays 3 until a refresh resets
                // it.
                if (page == 1) {
                    adapter.setList(t.getData());
                } else {
                    if (t.hasData()) {
                        adapter.addData(t.getData());
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Shows the loading state; page starts at 1, so the first request is for page 1.
        statLoad();
        mPersenter.indexMore(page);
    }
}
