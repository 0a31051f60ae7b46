/*
 * Fourth and last onboarding page, built the same way as the third but from its own layout and
 * binding class. Each of its four text views gets a cached typeface resolved from a separate
 * StringTable key. The root view is then returned to InfoDialog's pager.
 */
package com.dorlelia.mytown.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.Info3Binding;
import com.dorlelia.mytown.ui.util.FontCache;

import app.ble.scan.StringTable;

public class InfoPage4Fragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Info3Binding binding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_info_page4, container, false);
    binding.text1.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419434897583470100L)));
    binding.text2.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419434871813666324L)));
    binding.text3.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419434837453927956L)));
    binding.text4.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419434807389156884L)));
    return binding.getRoot();
  }
}
