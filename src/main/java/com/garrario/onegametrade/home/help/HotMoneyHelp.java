/*
 * Reuses the DeliciousHelp section with the given ZxlistDTO items under the title 热门, and hides
 * the inherited mTvMore view.
 */
package com.garrario.onegametrade.home.help;

import android.view.View;
import android.view.ViewGroup;

import com.garrario.onegametrade.home.bean.HomeBean;

import java.util.List;

/*热门*/
public class HotMoneyHelp extends DeliciousHelp {

    public HotMoneyHelp(ViewGroup parent, List<HomeBean.ZxlistDTO> lists) {
        super(parent, lists);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the parent's setup comes first and this only hides its
        // more link.
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public String setTitle() {
        return "热门";
    }
}
