/*
 * Shows the card list taken from the home response. initView builds the list and registers a
 * LiveObserver on the HomePresenter; loadData starts the loading state and asks the presenter for
 * home data. Each result arrives through the observer, which either ends loading and fills the
 * adapter with getCardlist(), or marks the load failed and toasts the server message. Tapping a
 * row opens CardDetailsActivity with that card's gameid and plat_id.
 */
package com.garrario.onegametrade.home.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseFragment;
import com.garrario.onegametrade.game.activity.CardDetailsActivity;
import com.garrario.onegametrade.home.adapter.CardAdapter;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.view.RecyclerView;

public class HomeCardFragment extends BaseFragment<HomePresenter> {
    private CardAdapter adapter;

    @Override
    protected void initView() {
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CardAdapter(R.layout.item_home_card);
        mRecyclerView.setAdapter(adapter);
        // Reads the tapped item by position from the adapter, so the list passed to setList is
        // what the click sees.
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeBean.CarlListDTO item = adapter.getItem(position);
            CardDetailsActivity.toActivity(mContext, item.getGameid(), item.getPlat_id());
        });
        mPersenter.observe(new LiveObserver<HomeBean>() {
            @Override
            public void onSuccess(BaseResult<HomeBean> result) {
                // The observer gets failures too, so isOk chooses between filling the list and the
                // failure state.
                if (result.isOk()) {
                    loadSuccess();
                    adapter.setList(result.getData().getCardlist());
                } else {
                    loadFailure();
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // loadStart comes before the request so a quick reply cannot be undone by a later loading
        // state.
        loadStart();
        mPersenter.getHomeData();
    }

    @Override
    public HomePresenter getPersenter() {
        return new HomePresenter(mActivity);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_game;
    }
}
