/*
 * Uses GameListActivity's title bar and frame, but puts HomeCardFragment in the frame and gives
 * the screen the gift-pack title.
 */
package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garrario.onegametrade.home.presenter.HomeCardFragment;

public class CardListActivity extends GameListActivity {

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, CardListActivity.class));
    }

    /**
     * Called from the parent's initView; since the title is overridden too, the type extra is
     * never read on this screen.
     */
    @Override
    protected Fragment createFragment() {
        return new HomeCardFragment();
    }

    @Override
    public String getTitleName() {
        return "礼包";
    }
}
