/*
 * Builds the high-spending account section of the home screen. It restyles BaseHelp's container
 * and list, lays the entries out in a two-column grid with DeliciousAdapter, and handles clicks.
 * "More" opens the account list screen, and tapping an entry opens game details by that entry's
 * unid.
 */
package com.garrario.onegametrade.home.help;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseHelp;
import com.garrario.onegametrade.game.activity.GameDetailsActivity;
import com.garrario.onegametrade.game.activity.GameKjListActivity;
import com.garrario.onegametrade.home.adapter.DeliciousAdapter;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.utils.DpUtils;

import java.util.List;

/**
 * 高氪金账号
 *
 */
public class DeliciousHelp extends BaseHelp {
    /**
     * Entries from the constructor; they fill the adapter and are read again by position on click.
     */
    private List<HomeBean.ZxlistDTO> lists;

    public DeliciousHelp(ViewGroup parent, List<HomeBean.ZxlistDTO> lists) {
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

    private DeliciousAdapter adapter;

    @Override
    protected void onCreate() {
        linContent.setBackgroundColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linContent.getLayoutParams();
        layoutParams.setMargins(0, DpUtils.dip2px(mContext,13),0, 0);
        linContent.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams mRecyclerViewlayout = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // The list is inset 12dp on both sides and 13dp from the top, unlike the gift-pack
        // section, which indents only its left edge.
        mRecyclerViewlayout.setMargins(DpUtils.dip2px(mContext,12),DpUtils.dip2px(mContext,13), DpUtils.dip2px(mContext,12),0);
        mRecyclerView.setLayoutParams(mRecyclerViewlayout);
        adapter = new DeliciousAdapter(R.layout.item_home_delicious2);
        // Span count 2 with the default vertical orientation fills the grid row by row: items 0
        // and 1 go on the first row, and 2 and 3 on the second.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(adapter);
        adapter.setList(lists);
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameKjListActivity.toActivity(mContext);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position maps straight into lists, which holds only while the adapter's data has
                // not been changed apart from this list.
                GameDetailsActivity.toActivityForUid(mContext, lists.get(position).getUnid());
            }
        });
    }

    @Override
    public String setTitle() {
        return "高氪金账号";
    }

    @Override
    public String setTitle2() {
        // Returns an empty subtitle without hiding the view that the gift-pack and daily-update
        // sections hide.
        return "";
    }
}
