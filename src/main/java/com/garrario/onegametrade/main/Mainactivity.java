/*
 * Main screen: a ViewPager that holds the home, trade and free-account fragments, linked to a
 * TabLayout showing matching titles. An optional "position" string extra chooses the starting
 * page.
 */
package com.garrario.onegametrade.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseActivity;
import com.garrario.onegametrade.base.BasePresenter;
import com.garrario.onegametrade.game.adapter.ViewPageAdapter;
import com.garrario.onegametrade.home.HomeFragment;
import com.garrario.onegametrade.home.HomeFragment2;
import com.garrario.onegametrade.home.HomeGameFragment;

import java.util.Arrays;
import java.util.List;

public class Mainactivity extends BaseActivity<BasePresenter> {
    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Fragment order and the three titles must stay aligned by index; HomeGameFragment(3) is
        // page 2.
        List<Fragment> list = Arrays.asList(new HomeFragment(), new HomeFragment2(), new HomeGameFragment(3));
        viewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), list, Arrays.asList("首页", "交易", "免费号")));
        // setupWithViewPager takes the tab titles from the adapter, so tabs and pages change
        // together.
        tabLayout.setupWithViewPager(viewPager);
        // extra "position" 选中对应页
        String position = getIntent().getStringExtra("position");
        // Parsed as a page index, so "2" opens the third page; a non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(position)) viewPager.setCurrentItem(Integer.parseInt(position));
    }
}
