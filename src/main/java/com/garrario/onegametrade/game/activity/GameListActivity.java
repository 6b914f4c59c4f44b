/*
 * Holds a single list fragment under the title bar. The intent's type picks both the fragment's
 * list and the title, and subclasses can change the fragment through createFragment.
 */
package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BasePresenter;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.home.HomeGameFragment;

public class GameListActivity extends BaseTitleActivity<BasePresenter> {

    /**
     * type 1 gives the daily-update title; any other value gives the other title.
     */
    public static void toActivity(Context context, int type) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    protected Fragment createFragment() {
        // A missing extra defaults to 1.
        return new HomeGameFragment(getIntent().getIntExtra("type", 1));
    }

    @Override
    public String getTitleName() {
        return getIntent().getIntExtra("type", 1) == 1 ? "每日更新" : "高氪金账号";
    }

    @Override
    public int getContentView() {
        return R.layout.layout_frame;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // replace runs on every onCreate, so after the activity is recreated a new fragment takes
        // the place of the restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, createFragment()).commit();
    }
}
