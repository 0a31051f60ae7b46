/*
 * Supplies a ViewPager with a fixed list of fragments by position. The caller's list is held as
 * given, so its order and size are what the pager shows.
 */
package com.dorlelia.mytown.ui.household;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HouseholdPagerAdapter extends FragmentPagerAdapter {
  private List<Fragment> fragments;

  public HouseholdPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }
}
