/*
 * Shows the FAQ in an alert dialog. onCreateDialog inflates the layout with data binding, then
 * setupViews applies fonts and attaches a FaqAdapter, and finally the bound root becomes the
 * dialog's view. Tapping the header text dismisses the dialog.
 */
package com.dorlelia.mytown.ui.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.ExpandableListBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import app.ble.scan.StringTable;

public class FaqDialog extends DialogFragment {

  ExpandableListBinding binding;

  AlertDialog alertDialog;

  private void onDismissClicked(View v) {
    dismiss();
  }

  private void setupViews() {
    binding.footerText.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419435271245624852L)));
    binding.headerText.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419435228295951892L)));
    binding.listView.setAdapter(new FaqAdapter(getContext()));
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    binding =
        DataBindingUtil.inflate(
            getActivity().getLayoutInflater(), R.layout.dialog_faq, null, false);
    // setupViews dereferences the binding, so it must run after the binding is assigned above.
    setupViews();
    binding.headerText.setOnClickListener(v -> onDismissClicked(v));
    builder.setView(binding.getRoot());
    alertDialog = builder.create();
    return alertDialog;
  }
}
