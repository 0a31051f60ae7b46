/*
 * First onboarding page. It inflates its layout with data binding and applies to the label a
 * cached typeface whose name is resolved through StringTable. It then returns the root view to the
 * pager in InfoDialog.
 */
package com.dorlelia.mytown.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.ImageTextBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import app.ble.scan.StringTable;

public class InfoPage1Fragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ImageTextBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_info_page1, container, false);
    binding.label.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419435138101638676L)));
    return binding.getRoot();
  }
}
