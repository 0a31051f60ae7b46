/*
 * Shows one Visit, bound as visitRecord, in a 300 dp wide dialog and passes its taps to a
 * VisitDenyListener. setListener has to run before the first tap, since both handlers call the
 * listener directly, and neither handler dismisses the dialog. A recreated fragment has no
 * activity or visit, so onCreateDialog builds an empty dialog and onStart dismisses it.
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
import com.dorlelia.mytown.databinding.AbstractDialogVisitDenyBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.veldadex.mytown.cloud.model.Visit;

import timber.log.Timber;

public class VisitDenyDialog extends DialogFragment {
  private AlertDialog dialog;
  private VisitDenyListener listener;
  private Activity activity;
  private AbstractDialogVisitDenyBinding binding;
  private Visit visit;

  public interface VisitDenyListener {
    void onConfirm();

    void onCancel();
  }

  public VisitDenyDialog() {
  }

  public VisitDenyDialog(Activity activity, Visit visit) {
    this.activity = activity;
    this.visit = visit;
  }

  private void onConfirmClick(View view) {
    listener.onConfirm();
  }

  private void onCancelClick(View view) {
    listener.onCancel();
  }

  @Override
  public void onStart() {
    super.onStart();
    if(activity == null) {
      dialog.dismiss();
      return;
    }
    // -2 is WRAP_CONTENT, so only the width is fixed.
    dialog.getWindow().setLayout((int)DisplayScaler.dpToPx(300), -2);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // After recreation activity and visit are null. An empty dialog is returned here, and onStart
    // dismisses it.
    if(activity == null) {
      Timber.i("Dialog Restored");
      dialog = new AlertDialog.Builder(getActivity()).create();
      return dialog;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_visit_deny, null, false);
    // titleTv sends onCancel and cancelButton sends onConfirm, so the view named cancelButton
    // takes the confirm path.
    binding.titleTv.setOnClickListener(this::onCancelClick);
    binding.cancelButton.setOnClickListener(this::onConfirmClick);
    binding.setVisitRecord(visit);
    builder.setView(binding.getRoot());
    dialog = builder.create();
    return dialog;
  }

  public void setListener(VisitDenyListener listener) {
    this.listener = listener;
  }
}
