/*
 * Shows the unsupported notice with a single okay button that dismisses it. After system
 * recreation through the no-arg constructor, activity is null, so onCreateDialog returns a blank
 * AlertDialog and onStart dismisses it straight away. Otherwise the layout is inflated and the
 * window is sized in onStart.
 */
package com.dorlelia.mytown.ui.visit.issue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.DialogVisitUnsupportBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;

import timber.log.Timber;

public class VisitUnsupportDialog extends DialogFragment {

    private Activity activity;
    private AlertDialog dialog;

    private DialogVisitUnsupportBinding binding;

    /**
     * Needed so the fragment framework can recreate the dialog; this path leaves activity null.
     */
    public VisitUnsupportDialog() {

    }

    public VisitUnsupportDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            Timber.i("Dialog Restored");
            dialog = new AlertDialog.Builder(getContext()).create();
            return dialog;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        binding = DataBindingUtil.inflate(
                activity.getLayoutInflater(),
                R.layout.dialog_visit_unsupport,
                null,
                false);
        binding.okayBtn.setOnClickListener(this::onCloseClick);

        builder.setView(binding.getRoot());
        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (activity == null) {
            // A recreated instance has no content, so it closes as soon as it starts.
            dialog.dismiss();
            return;
        }

        Window window = dialog.getWindow();
        // Fixes the width at 300dp converted to pixels and lets the height wrap its content.
        window.setLayout((int) DisplayScaler.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }
}
