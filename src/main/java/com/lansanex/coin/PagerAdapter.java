/*
 * Supplies the four fragments of the main tab pager by position.
 */
package com.lansanex.coin;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNoOfTabs;
    public PagerAdapter(FragmentManager fm, int mNoOfTabs) {
        super(fm);
        this.mNoOfTabs = mNoOfTabs;
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TaskFragment();
            case 1:
                return new RedeemFragment();
            case 2:
                return new WalletFragment();
            case 3:
                return new InviteFragment();
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return mNoOfTabs;
    }
}
