package com.torvetor.yunxuebao.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * State pager adapter over a list of fragments; getItem returns the list's own instance.
 */
public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fm;

    private List<Fragment> fragmentList;

    private List<String> mTitles;

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fm = fm;
        this.fragmentList = fragmentList;
    }

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.fm = fm;
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    /**
     * Swaps in new pages; every page is rebuilt on the next layout.
     */
    public void setFragments(FragmentManager fm, List<Fragment> fragments) {
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The pages come from the list alone: pages that the system restored when the activity was
     * built again are removed rather than shown in place of the list's own.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Bundle bundle = (Bundle) state;
        if (bundle == null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (String key : bundle.keySet()) {
            Fragment fragment = key.startsWith("f") ? fm.getFragment(bundle, key) : null;
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null ? null : mTitles.get(position);
    }
}
