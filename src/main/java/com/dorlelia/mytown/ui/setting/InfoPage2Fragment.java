/*
 * Second onboarding page, whose icon alternates between an open and a closed door while its view
 * exists. onCreateView applies fonts to three text views, then starts a self-reposting Runnable on
 * a Handler. onDestroyView removes that Runnable, so the loop stops once the view is gone.
 */
package com.dorlelia.mytown.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.ImageTitleSubBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import app.ble.scan.StringTable;

public class InfoPage2Fragment extends Fragment {

  private ImageTitleSubBinding binding;

  private Handler handler;
  private Runnable doorRunnable;
  /**
   * Tracks which image is shown. It starts false, so the first run shows the open-door image and
   * then flips the flag.
   */
  private boolean doorOpen;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_info_page2, container, false);
    binding.titleTv.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419435108036867604L)));
    binding.subtitleTv.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419435082267063828L)));
    binding.detailTv.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419435047907325460L)));

    handler = new Handler();
    // Alternates the closed and open door images every 500 ms.
    doorRunnable =
        new Runnable() {
          @Override
          public void run() {
            binding.iconImg.setImageResource(doorOpen ? R.drawable.img_door : R.drawable.img_open_door);
            doorOpen = !doorOpen;
            // Re-posting itself keeps the loop going until removeCallbacks runs in onDestroyView.
            handler.postDelayed(this, 500);
          }
        };
    handler.post(doorRunnable);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    handler.removeCallbacks(doorRunnable);
  }
}
