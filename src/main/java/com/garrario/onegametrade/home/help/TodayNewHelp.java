/*
 * Builds the daily-update section of the home screen: a fixed-height container with a background
 * image holds a horizontally scrolling two-row grid of entries bound by TodayNewAdapter. "More"
 * opens the game list screen with argument 1, and tapping an entry opens game details by its unid.
 * Unlike the other list sections, it sets no background color or top margin on the container and
 * sizes the container explicitly instead.
 */
package com.garrario.onegametrade.home.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseHelp;
import com.garrario.onegametrade.game.activity.GameDetailsActivity;
import com.garrario.onegametrade.game.activity.GameListActivity;
import com.garrario.onegametrade.home.adapter.TodayNewAdapter;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.utils.DpUtils;

import java.util.List;

/*每日更新*/
public class TodayNewHelp extends BaseHelp {
    private List<HomeBean.SxlistDTO> lists;

    public TodayNewHelp(ViewGroup parent, List<HomeBean.SxlistDTO> lists) {
        super(parent);
        this.lists = lists;
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_main_base_help;
    }

    @Override
    protected void loadData() {

    }

    TodayNewAdapter adapter;

    @Override
    protected void onCreate() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linContent.getLayoutParams();
        // The container height is fixed at 325dp, converted to pixels for the current screen,
        // however many entries there are.
        layoutParams.height = DpUtils.dip2px(mContext, 325);
        linContent.setLayoutParams(layoutParams);
        linContent.setBackgroundResource(R.mipmap.icon_home_today_new);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams2.setMargins(DpUtils.dip2px(mContext, 8), DpUtils.dip2px(mContext, 0), 0, DpUtils.dip2px(mContext, 0));
        mRecyclerView.setLayoutParams(layoutParams2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // With horizontal orientation, a span count of 2 means two rows. Entries fill each column
        // top then bottom, so items 0 and 1 share the first column and 2 and 3 the second, and
        // further entries extend sideways.
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new TodayNewAdapter(R.layout.item_home_today_new);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(lists);
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameListActivity.toActivity(mContext,1);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Looks up the entry in lists by adapter position, which matches only while the
                // adapter holds these entries in the same order.
                GameDetailsActivity.toActivityForUid(mContext, lists.get(position).getUnid());
            }
        });
    }

    @Override
    public String setTitle() {
        return "每日更新";
    }

    @Override
    public String setTitle2() {
        findViewById(R.id.view).setVisibility(View.GONE);
        return "";
    }
}
