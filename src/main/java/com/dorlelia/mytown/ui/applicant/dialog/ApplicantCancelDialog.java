package com.dorlelia.mytown.ui.applicant.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.DialogApplicantCancelBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;

/**
 * Asks whether to cancel the application: okayBtn reports CancelListener.onConfirm, cancelBtn
 * reports onDismiss. The caller dismisses the dialog in both.
 */
public class ApplicantCancelDialog extends DialogFragment {

    private AlertDialog dialog;
    private DialogApplicantCancelBinding binding;

    private Activity activity;
    private CancelListener listener;

    private void onConfirmClick(View view) {
        listener.onConfirm();
    }

    private void onDismissClick(View view) {
        listener.onDismiss();
    }

    private void setupViews() {
        binding.cancelBtn.setTypeface(FontCache.getTypeface("regular"));
        binding.okayBtn.setTypeface(FontCache.getTypeface("medium"));
        binding.cancelBtn.setOnClickListener(this::onDismissClick);
        binding.okayBtn.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an activity only the empty placeholder dialog exists, so close it
        if (activity == null) {
            dialog.dismiss();
            return;
        }

        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            return dialog = new AlertDialog.Builder(getActivity()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_applicant_cancel, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        return dialog = builder.create();
    }

    /**
     * Used when the framework recreates the fragment; activity stays null, so only the placeholder
     * is shown and then dismissed.
     */
    public ApplicantCancelDialog() {

    }

    public ApplicantCancelDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    public interface CancelListener {
        void onConfirm();
        void onDismiss();
    }
}
