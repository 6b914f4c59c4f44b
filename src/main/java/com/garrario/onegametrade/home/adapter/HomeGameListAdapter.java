/*
 * Adapter over plain strings whose convert binds nothing, so each row shows its inflated layout
 * unchanged.
 */
package com.garrario.onegametrade.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeGameListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HomeGameListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }


}
