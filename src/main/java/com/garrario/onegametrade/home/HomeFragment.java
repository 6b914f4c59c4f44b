/*
 * Shows the home screen by asking HomePresenter for home data and rebuilding a vertical container
 * of sections each time a successful response arrives. The first load goes through loadData and
 * later ones through swipe-to-refresh, and both are handled by the one observer registered in
 * initView. A banner comes first. The other sections follow either a fixed default order or the
 * order set by a saved sort string, and a footer layout closes the list. The search field and
 * message icon open their own activities.
 */
package com.garrario.onegametrade.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseFragment;
import com.garrario.onegametrade.home.activity.MessageActivity;
import com.garrario.onegametrade.home.activity.SearchActivity;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.home.help.CardHelp;
import com.garrario.onegametrade.home.help.DeliciousHelp;
import com.garrario.onegametrade.home.help.HotMoneyHelp;
import com.garrario.onegametrade.home.help.ImageBannerHelp;
import com.garrario.onegametrade.home.help.TodayNewHelp;
import com.garrario.onegametrade.home.presenter.HomePresenter;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.utils.MMkvUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> {

    /**
     * Every section helper appends its views to this container, so it holds the whole scrollable
     * home content.
     */
    private LinearLayout mLinContent;
    private LinearLayout linTitleBar;
    private NestedScrollView scrollView;
    private SwipeRefreshLayout refreshLayout;


    @Override
    protected void initView() {
        mLinContent = findViewById(R.id.lin_content);
        refreshLayout = findViewById(R.id.refreshLayout);
        linTitleBar = findViewById(R.id.lin_title_bar);
        scrollView = findViewById(R.id.scrollView);
        // A pull-to-refresh only requests the data again; the observer below stops the spinner
        // when the response comes back.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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

        // Registered once, this observer handles the initial response and every refresh response
        // alike.
        mPersenter.observe(new LiveObserver<HomeBean>() {
            @Override
            public void onSuccess(BaseResult<HomeBean> result) {
                // The spinner is stopped before the result is checked, so it stops on both success
                // and failure.
                refreshLayout.setRefreshing(false);
                if (result.isOk()) {
                    loadSuccess();
                    // An OK result with null data still ends the loading state but leaves the
                    // current sections on screen.
                    if (result.getData() != null) {
                        // Clearing first keeps a refresh from adding a second copy of every
                        // section below the old ones.
                        mLinContent.removeAllViews();
                        // The banner is built before the sort check, so it stays on top whatever
                        // order is saved.
                        if (result.getData().getSlider_list() != null)
                            new ImageBannerHelp(mLinContent, result.getData().getSlider_list()).build();
                        String sort = MMkvUtils.getLbSort();
                        // TextUtils.isEmpty is true for both null and "", and either one gives the
                        // default order: sxlist, bplist, zxlist, cardlist.
                        if (TextUtils.isEmpty(sort)) {
                            if (result.getData().getSxlist() != null)
                                new TodayNewHelp(mLinContent, result.getData().getSxlist()).build();
                            if (result.getData().getBplist() != null)
                                new HotMoneyHelp(mLinContent, result.getData().getBplist()).build();
                            if (result.getData().getZxlist() != null)
                                new DeliciousHelp(mLinContent, result.getData().getZxlist()).build();
                            if (result.getData().getCardlist() != null)
                                new CardHelp(mLinContent, result.getData().getCardlist()).build();
                        } else {
                            // Each character of the saved sort string selects the next section to show
                            List<String> indexArrList = new ArrayList<>();
                            // The string is split into one-character strings. For example, "312"
                            // becomes ["3","1","2"], which builds DeliciousHelp, then
                            // TodayNewHelp, then HotMoneyHelp.
                            for (int i = 0; i < sort.length(); i++) {
                                indexArrList.add(sort.substring(i, i + 1));
                            }
                            for (int j = 0; j < indexArrList.size(); j++) {
                                // Only "1" to "4" match a case, so any other character adds
                                // nothing. A digit left out of the string means its section is not
                                // shown.
                                switch (indexArrList.get(j)){
                                    case "1":
                                        if (result.getData().getSxlist() != null)
                                            new TodayNewHelp(mLinContent, result.getData().getSxlist()).build();
                                        break;
                                    case "2":
                                        if (result.getData().getBplist() != null)
                                            new HotMoneyHelp(mLinContent, result.getData().getBplist()).build();
                                        break;
                                    case "3":
                                        if (result.getData().getZxlist() != null)
                                            new DeliciousHelp(mLinContent, result.getData().getZxlist()).build();
                                        break;
                                    case "4":
                                        if (result.getData().getCardlist() != null)
                                            new CardHelp(mLinContent, result.getData().getCardlist()).build();
                                        break;
                                }
                            }
                        }


                        // The footer is appended after every section, so it always ends the
                        // content.
                        mLinContent.addView(LayoutInflater.from(mContext).inflate(R.layout.layout_mian_bottom, null));
                    }
                } else {
                    // On a failed result, the failure state and the server's message are shown and
                    // the existing sections are left in place.
                    loadFailure();
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The loading state is shown before the request, and it stays until the observer calls
        // loadSuccess or loadFailure.
        loadStart();
        mPersenter.getHomeData();
    }

    @Override
    public HomePresenter getPersenter() {
        // Each call makes a new HomePresenter bound to the host activity.
        return new HomePresenter(mActivity);
    }

    @Override
    protected int setContentView() {
        // This layout must contain every id that initView looks up.
        return R.layout.fragment_home;
    }

    public interface onLifecycle {
        void onResume();

        void onDestroy();

        void onPause();

    }
}
