/*
 * Supplies the carousel's pages from a prebuilt fragment list. setCards replaces the list with one
 * VisitCardFragment per visit, in the given order, plus the same add-card fragment at the end. So
 * getItemCount is always the number of visits plus one. setEditing pushes the edit flag into every
 * page and then notifies the pager.
 */
package com.dorlelia.mytown.ui.visit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.veldadex.mytown.cloud.model.Visit;

import java.util.LinkedList;
import java.util.List;

public class VisitCardPagerAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;
    private VisitAddCardFragment addCardFragment;
    public VisitCardPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new LinkedList<>();
        // Created once per adapter and reused as the last page on every setCards call.
        addCardFragment = new VisitAddCardFragment();
    }
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, so the pager shows the
        // fragments set up in setCards.
        return fragments.get(position);
    }
    public void setEditing(boolean editing) {
        addCardFragment.setEditing(editing);
        for (Fragment fragment : fragments) {
            if (fragment instanceof VisitCardFragment) {
                ((VisitCardFragment) fragment).setEditing(editing);
            }
        }
        // Notifies the pager after the flags change so its pages are refreshed.
        notifyDataSetChanged();
    }
    public void setCards(List<Visit> cards, VisitCardListener listener) {
        fragments.clear();
        for (Visit visit : cards) {
            VisitCardFragment fragment = new VisitCardFragment();
            fragment.setListener(listener);
            fragment.setCard(visit);
            // Every rebuilt card starts outside edit mode, whatever the previous state was.
            fragment.setEditing(false);
            fragments.add(fragment);
        }
        // Add Card should be last one
        fragments.add(addCardFragment);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
