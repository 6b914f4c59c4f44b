/*
 * Builds the gift-pack section of the home screen on BaseHelp's layout. It restyles the inherited
 * container and list, fills a vertical list from the entries passed in, and routes clicks. The
 * "more" link opens the full gift-pack list, and a row click opens that game's gift-pack details
 * using the game id and platform id of the entry at the clicked position.
 */
package com.garrario.onegametrade.home.help;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseHelp;
import com.garrario.onegametrade.game.activity.CardDetailsActivity;
import com.garrario.onegametrade.game.activity.CardListActivity;
import com.garrario.onegametrade.home.adapter.CardAdapter;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.utils.DpUtils;

import java.util.List;

/**
 * 礼包
 */
public class CardHelp extends BaseHelp {
    /**
     * Entries given at construction; the same list fills the adapter and serves the click lookup.
     */
    private List<HomeBean.CarlListDTO> lists;

    public CardHelp(ViewGroup parent, List<HomeBean.CarlListDTO> lists) {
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

    private CardAdapter adapter;

    @Override
    protected void onCreate() {
        linContent.setBackgroundColor(Color.parseColor("#ffffff"));
        // The container's existing params are cast to LinearLayout params, so its parent must be a
        // LinearLayout; the section is pushed 13dp below the one above.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linContent.getLayoutParams();
        layoutParams.setMargins(0, DpUtils.dip2px(mContext, 13), 0, 0);
        linContent.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams2.setMargins(DpUtils.dip2px(mContext, 8), DpUtils.dip2px(mContext, 0), 0, DpUtils.dip2px(mContext, 0));
        mRecyclerView.setLayoutParams(layoutParams2);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CardAdapter(R.layout.item_home_card);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(lists);
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardListActivity.toActivity(mContext);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Indexes the helper's own list by adapter position, which matches only while the
                // adapter still holds these entries in the same order.
                CardDetailsActivity.toActivity(mContext,lists.get(position).getGameid(),lists.get(position).getPlat_id());
            }
        });
    }

    @Override
    public String setTitle() {
        return "礼包";
    }

    @Override
    public String setTitle2() {
        // Besides returning an empty subtitle, this call hides the view with id view as a side
        // effect.
        findViewById(R.id.view).setVisibility(View.GONE);
        return "";
    }
}
