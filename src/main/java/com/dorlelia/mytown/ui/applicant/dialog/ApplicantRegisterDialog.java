/*
 * Builds a confirmation dialog from the register layout, binds the applicant into it and, once
 * shown, fixes the window to 300 dp wide with a height that follows its content. onCreateDialog
 * inflates the binding, wires the buttons and keeps the dialog in a field that onStart later sizes
 * or dismisses. Clicks only forward to the listener without a null check, so setListener must be
 * called before either button can be tapped.
 */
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
import com.dorlelia.mytown.databinding.DialogApplicantRegisterBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;
import com.veldadex.mytown.cloud.model.Applicant;

/**
 * Shows the applicant's household for confirmation before it is sent: okayButton reports
 * RegisterListener.onRegister, cancelButton reports onCancel. The caller dismisses the dialog in
 * both.
 */
public class ApplicantRegisterDialog extends DialogFragment {

    private AlertDialog dialog;
    private DialogApplicantRegisterBinding binding;

    private Activity activity;
    private Applicant applicant;

    private RegisterListener listener;

    private void onRegisterClick(View view) {
        listener.onRegister();
    }

    private void onCancelClick(View view) {
        listener.onCancel();
    }

    /**
     * Needs binding already inflated, which is why onCreateDialog calls it right after inflate and
     * before setView.
     */
    private void setupViews() {
        binding.titleText.setTypeface(FontCache.getTypeface("bold"));
        binding.messageText.setTypeface(FontCache.getTypeface("regular"));
        binding.cancelButton.setTypeface(FontCache.getTypeface("regular"));
        binding.okayButton.setTypeface(FontCache.getTypeface("medium"));
        // The layout's binding expressions read what they show from this applicant.
        binding.setApplicant(applicant);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.okayButton.setOnClickListener(this::onRegisterClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an activity only the empty placeholder dialog exists, so close it
        if (activity == null) {
            dialog.dismiss();
            return;
        }

        // Runs after super.onStart has shown the dialog, so this size replaces the default
        // AlertDialog width.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            return dialog = new AlertDialog.Builder(getActivity()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // No parent and attachToRoot false, because the AlertDialog hosts the root through
        // setView.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_applicant_register, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        return dialog = builder.create();
    }

    /**
     * Used when the framework recreates the fragment; activity stays null, so only the placeholder
     * is shown and then dismissed.
     */
    public ApplicantRegisterDialog() {

    }

    /**
     * activity supplies both the builder's context and the layout inflater in onCreateDialog.
     */
    public ApplicantRegisterDialog(Activity activity, Applicant applicant) {
        this.activity = activity;
        this.applicant = applicant;
    }

    public void setListener(RegisterListener listener) {
        this.listener = listener;
    }

    public interface RegisterListener {
        void onRegister();
        void onCancel();
    }
}
