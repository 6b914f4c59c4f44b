/*
 * DeliciousAdapter that also implements LoadMoreModule, which turns on the adapter library's
 * load-more support for paged lists.
 */
package com.garrario.onegametrade.game.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.garrario.onegametrade.home.adapter.DeliciousAdapter;

/** 数据为 GameListBean */
public class GameKjAdapter extends DeliciousAdapter implements LoadMoreModule {

    public GameKjAdapter(int layoutId) {
        super(layoutId);
    }
}
