/*
 * Requests game lists through BasePresenter.get. indexMore and indexMore2 are paged GameListBean
 * lists tagged 1; search is tagged 2, so an observer can tell list pages from search results.
 */
package com.garrario.onegametrade.home.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garrario.onegametrade.base.BasePresenter;
import com.garrario.onegametrade.game.bean.GameListBean;

public class HomeGamePresenter extends BasePresenter {

    public HomeGamePresenter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Numbers go out as strings, e.g. type 3 and page 2 become "3" and "2".
     */
    public void indexMore(int type, int page) {
        get(1, "indexMore", listOf(GameListBean.class), "type", String.valueOf(type), "page", String.valueOf(page));
    }

    /** 免费账号 */
    public void indexMore2(int page) {
        get(1, "indexMore2", listOf(GameListBean.class), "page", String.valueOf(page));
    }

    public void search(String keyword) {
        get(2, "search", listOf(GameListBean.class), "keyword", keyword);
    }
}
