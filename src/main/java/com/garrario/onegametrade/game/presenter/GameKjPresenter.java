/*
 * HomeGamePresenter variant that always passes 2 as the first argument of indexMore, so callers
 * give only the page.
 */
package com.garrario.onegametrade.game.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garrario.onegametrade.home.presenter.HomeGamePresenter;

public class GameKjPresenter extends HomeGamePresenter {

    public GameKjPresenter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * For example, indexMore(3) calls indexMore(2, 3).
     */
    public void indexMore(int page) {
        indexMore(2, page);
    }
}
