/*
 * Pager adapter over two parallel lists from the caller, one of fragments and one of tab titles;
 * the item count comes from the fragment list alone.
 */
package com.garrario.onegametrade.game.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;
    private final List<String> listTitle;

    public ViewPageAdapter(FragmentManager fm, List<Fragment> list, List<String> listTitle) {
        // Only the visible page is moved to the resumed state; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if listTitle is shorter than the fragment list.
        return listTitle.get(position);
    }
}
