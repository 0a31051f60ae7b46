/*
 * Shows one visit in a 300 dp wide dialog and passes its two taps to a VisitAllowListener. The
 * Activity and Visit constructor lets onCreateDialog build the real view. setListener must be
 * called before either tap, because both click handlers call the listener with no null check.
 * Neither tap dismisses the dialog, so closing it is left to the listener. When the fragment is
 * recreated through the no-argument constructor, onCreateDialog returns an empty dialog and
 * onStart dismisses it.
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
import com.dorlelia.mytown.databinding.VisitItemBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.veldadex.mytown.cloud.model.Visit;

import timber.log.Timber;

public class VisitAllowDialog extends DialogFragment {
  private AlertDialog dialog;
  private VisitAllowListener listener;
  private Activity activity;
  private VisitItemBinding binding;
  private Visit visit;

  public interface VisitAllowListener {
    void onConfirm();

    void onCancel();
  }

  public VisitAllowDialog() {
  }

  public VisitAllowDialog(Activity activity, Visit visit) {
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
    // The width is 300 dp converted to pixels, and -2 is WRAP_CONTENT, so the height follows the
    // layout.
    dialog.getWindow().setLayout((int)DisplayScaler.dpToPx(300), -2);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // Fragments are recreated through the no-argument constructor, which leaves activity and visit
    // null. An empty placeholder is returned here, and onStart dismisses it.
    if(activity == null) {
      Timber.i("Dialog Restored");
      dialog = new AlertDialog.Builder(getActivity()).create();
      return dialog;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_visit_allow, null, false);
    // titleTv sends onCancel and endTv sends onConfirm.
    binding.titleTv.setOnClickListener(this::onCancelClick);
    binding.endTv.setOnClickListener(this::onConfirmClick);
    binding.setVisit(visit);
    builder.setView(binding.getRoot());
    dialog = builder.create();
    return dialog;
  }

  public void setListener(VisitAllowListener listener) {
    this.listener = listener;
  }
}
