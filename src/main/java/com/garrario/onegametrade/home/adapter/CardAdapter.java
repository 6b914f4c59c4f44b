/*
 * Binds each gift-pack entry to a row by loading the game icon with a placeholder, setting the
 * game name and rebuilding a strip of rounded tag chips from the genre string. The chips are
 * created in code on every bind, so the tag container is cleared first and then refilled from the
 * split genre text.
 */
package com.garrario.onegametrade.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.utils.DpUtils;
import com.garrario.onegametrade.utils.GlideUtils;
import com.garrario.onegametrade.view.round.RoundTextView;

/**
 * 礼包 适配器
 */
public class CardAdapter extends BaseQuickAdapter<HomeBean.CarlListDTO, BaseViewHolder> {

    public CardAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.CarlListDTO item) {
        ImageView img = helper.getView(R.id.iv_img);
        GlideUtils.loadImg(item.getGameicon(), img, R.drawable.ic_place_holder_game);
        helper.setText(R.id.tv_gamename, item.getGamename());
        LinearLayout linearLayout = helper.getView(R.id.lin_tag);
        // Rows are recycled, so chips left from a previously bound item must be removed here;
        // without this, tags would pile up each time the row is reused.
        linearLayout.removeAllViews();
        // The genre is one string with bullet separators: "RPG • Card" splits into "RPG " and "
        // Card", and each piece becomes one chip after trimming.
        String[] tags = item.getGenre().split("•");
        for (String s : tags) {
            //1.创建RoundTextView对象
            RoundTextView roundTextView = new RoundTextView(getContext());
            //设置文字及大小、颜色等
            roundTextView.setText(s.trim());
            roundTextView.setTextSize(12);
            roundTextView.setTextColor(Color.parseColor("#808080"));
            //设置布局的相关参数
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only a right margin is set, which spaces each chip from the next one.
            layoutParams.setMargins(0, 0, DpUtils.dip2px(getContext(), 5), 0);
            roundTextView.setLayoutParams(layoutParams);
            //设置背景色
            roundTextView.setBackgroungColor(Color.parseColor("#F6F6F6"));
            //if you want to set corner radius.
            roundTextView.setCornerRadius(DpUtils.dip2px(getContext(), 4));
            //if you want to give a padding to textview
            roundTextView.setPadding(DpUtils.dip2px(getContext(), 8), DpUtils.dip2px(getContext(), 3), DpUtils.dip2px(getContext(), 8), DpUtils.dip2px(getContext(), 3));
            linearLayout.addView(roundTextView);
        }

    }


}
