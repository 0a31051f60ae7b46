/*
 * Displays a four-page onboarding pager in a fixed-size dialog fragment. onCreateView inflates the
 * layout. setupViewPager then creates the four page fragments and hands them to the inner
 * FragmentPagerAdapter through the shared pages array. It also listens for page changes to move
 * the highlight among four indicator views. onStart sizes the window to 352 by 482 dp, converted
 * to pixels for the device density, and tapping the primary text dismisses the dialog.
 */
package com.dorlelia.mytown.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.OnboardingBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import app.ble.scan.StringTable;

public class InfoDialog extends DialogFragment {

  private Fragment[] pages;

  OnboardingBinding binding;

  private int dpToPx(float dp, Context context) {
    // Converts dp to pixels against the 160 dpi baseline and rounds to the nearest pixel. At
    // densityDpi 480 the factor is 3, so 352 dp becomes 1056 px.
    float px = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 160f);
    return Math.round(px);
  }

  private void onDismissClicked(View v) {
    getDialog().dismiss();
  }

  private void setupViewPager() {
    binding.secondaryTv.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419435198231180820L)));
    binding.primaryTv.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419435168166409748L)));

    // The adapter reads this array, so it must be filled before the adapter is set on the pager.
    pages =
        new Fragment[] {
          new InfoPage1Fragment(),
          new InfoPage2Fragment(),
          new InfoPage3Fragment(),
          new InfoPage4Fragment()
        };

    // The child fragment manager is used because the pages live inside this dialog fragment rather
    // than directly in the activity.
    InfoPagerAdapter adapter = new InfoPagerAdapter(getChildFragmentManager());
    binding.pager.setAdapter(adapter);
    binding.pager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {

          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            // Highlights the indicator of the selected page.
            switch (position) {
              // A position outside 0 to 3 matches no case and leaves the indicators unchanged.
              case 0:
                binding.firstView.setBackgroundResource(R.drawable.page_current);
                binding.secondView.setBackgroundResource(R.drawable.page);
                binding.thirdView.setBackgroundResource(R.drawable.page);
                binding.fourthView.setBackgroundResource(R.drawable.page);
                break;
              case 1:
                binding.firstView.setBackgroundResource(R.drawable.page);
                binding.secondView.setBackgroundResource(R.drawable.page_current);
                binding.thirdView.setBackgroundResource(R.drawable.page);
                binding.fourthView.setBackgroundResource(R.drawable.page);
                break;
              case 2:
                binding.firstView.setBackgroundResource(R.drawable.page);
                binding.secondView.setBackgroundResource(R.drawable.page);
                binding.thirdView.setBackgroundResource(R.drawable.page_current);
                binding.fourthView.setBackgroundResource(R.drawable.page);
                break;
              case 3:
                binding.firstView.setBackgroundResource(R.drawable.page);
                binding.secondView.setBackgroundResource(R.drawable.page);
                binding.thirdView.setBackgroundResource(R.drawable.page);
                binding.fourthView.setBackgroundResource(R.drawable.page_current);
                break;
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  @Override
  public void onStart() {
    super.onStart();
    // The window exists by onStart, so it is sized here. The dp values go through dpToPx so the
    // dialog keeps the same physical size across screen densities.
    getDialog()
        .getWindow()
        .setLayout(dpToPx(352, getContext()), dpToPx(482, getContext()));
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_info, container, false);
    setupViewPager();
    binding.primaryTv.setOnClickListener(v -> onDismissClicked(v));
    return binding.getRoot();
  }

  class InfoPagerAdapter extends FragmentPagerAdapter {

    public InfoPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      // Must match the length of pages and the number of indicator views.
      return 4;
    }

    @Override
    public Fragment getItem(int position) {
      // Each position from 0 to 3 returns the fragment at that index of pages, and any other
      // position returns null.
      switch (position) {
        case 0:
        case 1:
        case 2:
          return pages[position];
        case 3:
          return pages[position];
      }
      return null;
    }
  }
}
