/*
 * Shows a confirmation dialog bound to one Visit and passes the confirm and cancel taps to a
 * VisitDeleteAllListener. The listener must be set before either button is tapped, because the
 * handlers call it directly. The dialog never dismisses itself; in VisitIssueCompleteActivity the
 * listener dismisses it and, on confirm, starts deleting every listed visit. A recreated instance
 * gets an empty dialog, which onStart closes.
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
import com.dorlelia.mytown.databinding.DialogVisitDeleteAllBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.veldadex.mytown.cloud.model.Visit;

import timber.log.Timber;

public class VisitDeleteAllDialog extends DialogFragment {
  private AlertDialog dialog;
  private VisitDeleteAllListener listener;
  private Activity activity;
  private Visit visit;


  public interface VisitDeleteAllListener {
    void onConfirm();

    void onCancel();
  }

  public VisitDeleteAllDialog() {
  }

  public VisitDeleteAllDialog(Activity activity, Visit visit) {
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
    // 300 dp wide, and -2 is WRAP_CONTENT, so the height fits the content.
    dialog.getWindow().setLayout((int)DisplayScaler.dpToPx(300), -2);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // A recreated fragment has no activity or visit. It gets an empty dialog, which onStart then
    // dismisses.
    if(activity == null) {
      Timber.i("Dialog Restored");
      dialog = new AlertDialog.Builder(getActivity()).create();
      return dialog;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    DialogVisitDeleteAllBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_visit_delete_all, null, false);
    // cancelButton sends onCancel and confirmButton sends onConfirm.
    binding.cancelButton.setOnClickListener(this::onCancelClick);
    binding.confirmButton.setOnClickListener(this::onConfirmClick);
    binding.setVisit(visit);
    builder.setView(binding.getRoot());
    dialog = builder.create();
    return dialog;
  }

  public void setListener(VisitDeleteAllListener listener) {
    this.listener = listener;
  }
}
