/*
 * Supplies the main pager with three fixed pages, titled from the main_titles string array.
 * Position 0 builds a new MineFragment, while positions 1 and 2 come from AppController.
 * FragmentPagerAdapter calls getItem only when it holds no fragment for that position.
 */
package com.syrelio.driver.module.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppController;
import com.syrelio.driver.module.main.mine.MineFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：main界面的adapter
 */

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.main_titles);
    }

    @Override
    public int getCount() {
        // Must agree with the cases in getItem and with the length of main_titles; a shorter array
        // makes titles[position] throw ArrayIndexOutOfBoundsException.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MineFragment.newInstance();
            case 1:
                return AppController.getHomeFragment();
            case 2:
                return AppController.getOrderListFragment();
        }
        // Any position outside 0 to 2 throws an Error.
        throw new Error("no this position");
    }
}
