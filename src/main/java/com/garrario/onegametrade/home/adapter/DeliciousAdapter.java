/*
 * Binds one account listing per row: image, title, game name, an optional coupon label and the
 * points price. Both branches of each check give the views an explicit state, because rows are
 * recycled and would otherwise keep the previous item's visibility.
 */
package com.garrario.onegametrade.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.utils.GlideUtils;

/*高氪金账号*/
public class DeliciousAdapter extends BaseQuickAdapter<HomeBean.ZxlistDTO, BaseViewHolder> {

    public DeliciousAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.ZxlistDTO item) {
        ImageView iv_img = helper.getView(R.id.iv_gameicon);
        GlideUtils.loadCirleImg(item.getPic(), iv_img, R.drawable.ic_place_holder, 5);
        helper.setText(R.id.iv_title, item.getTitle())
                .setText(R.id.tv_gamename, item.getGamename());
        // isEmpty covers both null and "", so the coupon label is hidden in either case.
        if (TextUtils.isEmpty(item.getCoupontxt())) {
            helper.getView(R.id.tv_coupontxt).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_coupontxt).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupontxt, item.getCoupontxt());
        }
        // A free item shows 0 and the normal price struck through; for example, need_integral 300
        // with free 1 shows "0积分" and a struck "300积分". setFlags replaces all paint flags, so
        // anti-aliasing is set again together with the strike.
        if (item.getFree()==1){
            helper.setText(R.id.tv_integral, "0积分");
            TextView tv_free = helper.getView(R.id.tv_free_integral);
            tv_free.setVisibility(View.VISIBLE);
            tv_free.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            tv_free.setText(item.getNeed_integral()+"积分");
        }else {
            helper.setText(R.id.tv_integral, item.getNeed_integral() + "积分");
            helper.getView(R.id.tv_free_integral).setVisibility(View.GONE);
        }

    }
}
