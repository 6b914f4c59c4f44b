/*
 * Shows a home screen variant where a banner and the bplist section sit in a collapsing app bar
 * above a tabbed pager. The pager holds three child fragments: two HomeGameFragment lists and a
 * HomeCardFragment. The app bar offset turns swipe-to-refresh on and off, and a refresh reloads
 * only the header data through HomePresenter. The child pages load their own data.
 */
package com.garrario.onegametrade.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseFragment;
import com.garrario.onegametrade.game.adapter.ViewPageAdapter;
import com.garrario.onegametrade.home.activity.MessageActivity;
import com.garrario.onegametrade.home.activity.SearchActivity;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.home.help.HotMoneyHelp;
import com.garrario.onegametrade.home.help.ImageBannerHelp;
import com.garrario.onegametrade.home.presenter.HomeCardFragment;
import com.garrario.onegametrade.home.presenter.HomePresenter;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends BaseFragment<HomePresenter> {

    private LinearLayout mLinContent;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        mLinContent = findViewById(R.id.lin_content);
        refreshLayout = findViewById(R.id.refreshLayout);
        ViewPager viewPage = findViewById(R.id.viewPage);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        // The offset is 0 when the bar is fully expanded and negative while it collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Refresh is allowed only at offset 0 or above. For example, an offset of -120
                // turns it off, so dragging down while the bar is collapsed does not start a
                // refresh.
                if (i >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });

        // The two lists run in parallel: the title at index i labels the page at index i, so they
        // must be kept the same length.
        List<Fragment> list = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        // The int passed in is the list type. HomeGameFragment sends it to indexMore, and type 3
        // would go to indexMore2 instead.
        list.add(new HomeGameFragment(2));
        listTitle.add("高氪金账号");
        list.add(new HomeGameFragment(1));
        listTitle.add("每日更新");
        list.add(new HomeCardFragment());
        listTitle.add("礼包");
        // Setting the limit to the page count (3) keeps every page alive, so switching tabs does
        // not recreate a page and reload it.
        viewPage.setOffscreenPageLimit(list.size());
        // setupWithViewPager listens for adapter changes, so the tabs are filled in when the
        // adapter is set on the next line.
        tabLayout.setupWithViewPager(viewPage);
        viewPage.setAdapter(new ViewPageAdapter(getChildFragmentManager(), list, listTitle));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only getHomeData is requested here, so the child pages are not reloaded by a
                // pull-to-refresh.
                mPersenter.getHomeData();
            }
        });


        findViewById(R.id.tv_to_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        findViewById(R.id.iv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.toActivity(mContext);
            }
        });
        mPersenter.observe(new LiveObserver<HomeBean>() {
            @Override
            public void onSuccess(BaseResult<HomeBean> result) {
                // The spinner is stopped before the result is checked, so it stops on failure as
                // well.
                refreshLayout.setRefreshing(false);
                if (result.isOk()) {
                    loadSuccess();
                    if (result.getData() != null) {
                        // The header is cleared before it is rebuilt, which keeps a refresh from
                        // doubling the banner and hot section.
                        mLinContent.removeAllViews();
                        if (result.getData().getSlider_list() != null)
                            new ImageBannerHelp(mLinContent, result.getData().getSlider_list()).build();
                        if (result.getData().getBplist() != null)
                            new HotMoneyHelp(mLinContent, result.getData().getBplist()).build();
                    }
                } else {
                    // On failure, the failure state and the server's message are shown and the
                    // current header views stay.
                    loadFailure();
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The loading state stays up until the observer reports a success or a failure.
        loadStart();
        mPersenter.getHomeData();
    }

    @Override
    public HomePresenter getPersenter() {
        return new HomePresenter(mActivity);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home2;
    }
}
