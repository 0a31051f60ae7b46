/*
 * Shows a fixed notice whose okay button simply dismisses it, with no listener or data bound. The
 * real layout is built only for an instance created with an Activity; a recreated instance gets an
 * empty dialog, which onStart dismisses.
 */
package com.dorlelia.mytown.ui.visit.issue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.DialogBaseBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;

import timber.log.Timber;

public class VisitHouseholdExpiredDialog extends DialogFragment {
  private AlertDialog dialog;
  private Activity activity;
  private DialogBaseBinding binding;

  public VisitHouseholdExpiredDialog() {
  }

  public VisitHouseholdExpiredDialog(Activity activity) {
    this.activity = activity;
  }

  private void onOkClick(View view) {
    dialog.dismiss();
  }

  @Override
  public void onStart() {
    super.onStart();
    if(activity == null) {
      dialog.dismiss();
      return;
    }
    // 300 dp wide, with the height wrapping the content. The recreated empty dialog returns above
    // and never reaches this line.
    dialog.getWindow().setLayout((int)DisplayScaler.dpToPx(300), -2);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // A recreated instance has no activity. It gets an empty dialog, which onStart closes straight
    // away.
    if(activity == null) {
      Timber.i("Dialog Restored");
      dialog = new AlertDialog.Builder(getActivity()).create();
      return dialog;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
      R.layout.dialog_visit_household_expired, null, false);
    // okayButton dismisses the dialog directly, so the caller is never told that the notice
    // closed.
    binding.okayButton.setOnClickListener(this::onOkClick);
    builder.setView(binding.getRoot());
    dialog = builder.create();
    return dialog;
  }
}
