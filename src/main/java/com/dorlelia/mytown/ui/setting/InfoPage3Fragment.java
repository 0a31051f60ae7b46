/*
 * Third onboarding page. It inflates its layout through data binding, sets a cached typeface on
 * each of its four text views and returns the root for InfoDialog's pager. Each font name is
 * looked up through StringTable with its own key, so the four views can use different fonts.
 */
package com.dorlelia.mytown.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.Info3ContentBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import app.ble.scan.StringTable;

public class InfoPage3Fragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Info3ContentBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_info_page3, container, false);
    binding.text1.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419435017842554388L)));
    binding.text2.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419434992072750612L)));
    binding.text3.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419434957713012244L)));
    binding.text4.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419434927648241172L)));
    return binding.getRoot();
  }
}
