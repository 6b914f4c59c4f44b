/*
 * Shows a two-column grid of game listings for one list type, loaded page by page through
 * HomeGamePresenter. The type comes from the fragment arguments. The page counter is shared by the
 * load-more listener, which raises it before asking for the next page, and by the observer, which
 * uses it to choose between replacing and appending items. Tapping an item opens game details by
 * cid, or by unid when there is no cid.
 */
package com.garrario.onegametrade.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseFragment;
import com.garrario.onegametrade.game.activity.GameDetailsActivity;
import com.garrario.onegametrade.game.adapter.GameKjAdapter;
import com.garrario.onegametrade.game.bean.GameListBean;
import com.garrario.onegametrade.home.presenter.HomeGamePresenter;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.view.RecyclerView;

import java.util.List;

public class HomeGameFragment extends BaseFragment<HomeGamePresenter> {
    private RecyclerView mRecyclerView;
    private GameKjAdapter adapter;
    /**
     * Pages are numbered from 1. Page 1 replaces the adapter's list, and any higher page is
     * appended to it.
     */
    private int page = 1;
    /**
     * Type 3 is sent to indexMore2, and any other type is sent to indexMore together with the page
     * number.
     */
    private int type;

    /**
     * The framework recreates fragments through a public no-argument constructor. The type is then
     * restored from the arguments.
     */
    public HomeGameFragment() {
    }

    public HomeGameFragment(int type) {
        this.type = type;
        // Putting the type in the arguments lets it survive recreation. initView reads it back
        // from there rather than relying on the field.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected void initView() {
        // requireArguments throws IllegalStateException if no arguments were set, for example when
        // the no-argument constructor is used directly.
        type = requireArguments().getInt("type");
        mRecyclerView = findViewById(R.id.recyclerView);

        adapter = new GameKjAdapter(R.layout.item_home_delicious2);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(adapter);
        // With auto load off, the next page is requested only when the load-more view is
        // triggered, not as soon as the end of the list is reached.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. After the first page, the first load-more
                // asks for page 2.
                page++;
                if (type == 3) {
                    mPersenter.indexMore2(page);
                } else {
                    mPersenter.indexMore(type, page);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GameListBean data = (GameListBean) adapter.getItem(position);
                // cid is preferred over unid. If both are empty, a toast is shown and nothing
                // opens.
                if (!TextUtils.isEmpty(data.getCid())) {
                    GameDetailsActivity.toActivityForCid(mContext, data.getCid());
                } else if (!TextUtils.isEmpty(data.getUnid())) {
                    GameDetailsActivity.toActivityForUid(mContext, data.getUnid());
                } else {
                    ToastUtils.show("id is null");
                }
            }
        });
        mPersenter.observe(new LiveObserver<List<GameListBean>>() {
            @Override
            public void onSuccess(BaseResult<List<GameListBean>> result) {
                loadSuccess();
                // The load-more state is reset on every response so that another load-more can be
                // triggered.
                adapter.getLoadMoreModule().loadMoreComplete();
                if (page == 1) {
                    adapter.setList(result.getData());
                } else {
                    // A later page that comes back without data marks the end of the list, so no
                    // more load-more requests are made.
                    if (result.hasData())
                        adapter.addData(result.getData());
                    else
                        adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public HomeGamePresenter getPersenter() {
        return new HomeGamePresenter(mActivity);
    }

    @Override
    public void loadData() {
        // The loaded state is set before the request, so this page shows no loading state while it
        // waits.
        loadSuccess();
        // This requests the current page. Only when that page is 1 does the observer replace the
        // list; any higher page is appended.
        if (type == 3) {
            mPersenter.indexMore2(page);
        } else {
            mPersenter.indexMore(type, page);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_game;
    }
}
