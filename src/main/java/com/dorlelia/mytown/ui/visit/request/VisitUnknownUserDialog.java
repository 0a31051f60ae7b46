/*
 * Dialog with a single OK button that closes it; the activity shows it when a visit request fails
 * with a 400 or 404 reply. It is built from the activity passed to the one-argument constructor
 * and sized to 300 dp wide in onStart. A copy created through the no-argument constructor has no
 * activity, so it gets an empty dialog that onStart dismisses.
 */
package com.dorlelia.mytown.ui.visit.request;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.databinding.RequestVisitBaseBinding;

public class VisitUnknownUserDialog extends DialogFragment {

    private AlertDialog dialog;
    private Activity activity;
    private RequestVisitBaseBinding binding;

    /**
     * Dismisses the AlertDialog stored by onCreateDialog, which assigns the field on both of its
     * paths.
     */
    private void onOkClick(View view) {
        dialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (activity == null) {
            dialog.dismiss();
            return;
        }

        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // activity is null when the no-argument constructor was used, as when the framework
        // recreates the fragment; the empty dialog returned here is dismissed in onStart.
        if (activity == null) {
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with a null parent because the builder attaches the view to the dialog.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_visit_unknown_user, null, false);

        binding.okayButton.setOnClickListener(view ->
                onOkClick(view)
        );

        builder.setView(binding.getRoot());
        dialog = builder.create();
        return dialog;
    }

    public VisitUnknownUserDialog() {
    }

    public VisitUnknownUserDialog(Activity activity) {
        this.activity = activity;
    }
}
