/*
 * Adapter for daily-update entries: each row loads the entry's picture into the icon view through
 * GlideUtils with a placeholder and sets the game name.
 */
package com.garrario.onegametrade.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.utils.GlideUtils;

/*每日更新*/
public class TodayNewAdapter extends BaseQuickAdapter<HomeBean.SxlistDTO, BaseViewHolder> {

    /**
     * The layout must contain iv_gameicon and tv_gamename.
     */
    public TodayNewAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.SxlistDTO item) {
        GlideUtils.loadCirleImg(item.getPic(), helper.getView(R.id.iv_gameicon), R.drawable.ic_place_holder, 5);
        helper.setText(R.id.tv_gamename, item.getGamename());
    }
}
