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
import com.dorlelia.mytown.databinding.ApplicantUnsupportDialogBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;

/**
 * Shown by ApplicantAddActivity when the chosen town fails its second flag. Close-only, with no listener: the button dismisses the dialog.
 */
public class ApplicantUnsupportDialog extends DialogFragment {

    private AlertDialog dialog;
    private ApplicantUnsupportDialogBinding binding;

    private Activity activity;

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    private void setupViews() {
        binding.okayButton.setTypeface(FontCache.getTypeface("medium"));
        binding.okayButton.setOnClickListener(this::onCloseClick);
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
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_applicant_unsupport, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        return dialog = builder.create();
    }

    /**
     * Used when the framework recreates the fragment; activity stays null, so only the placeholder
     * is shown and then dismissed.
     */
    public ApplicantUnsupportDialog() {

    }

    public ApplicantUnsupportDialog(Activity activity) {
        this.activity = activity;
    }
}
