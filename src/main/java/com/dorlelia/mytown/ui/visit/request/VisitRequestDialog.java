/*
 * Confirmation dialog showing a pending Visit, with two text views that call back to a
 * VisitRequestDialogListener for confirm and cancel. The dialog is built from the activity and
 * visit passed to the two-argument constructor, and onStart sizes it to 300 dp wide. When the
 * framework recreates it through the no-argument constructor those fields are null, so an empty
 * dialog is created and dismissed as soon as it starts.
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
import com.dorlelia.mytown.databinding.ItemBaseBinding;
import com.veldadex.mytown.cloud.model.Visit;

public class VisitRequestDialog extends DialogFragment {

    private AlertDialog dialog;
    private Activity activity;
    private ItemBaseBinding binding;
    private Visit visitRequest;

    /**
     * Must be set before a button is tapped, because the click handlers call it directly.
     */
    private VisitRequestDialogListener listener;

    private void onConfirmClick(View view) {
        listener.onConfirm();
    }

    private void onCancelClick(View view) {
        listener.onCancel();
    }

    private void bindClickListeners() {
        // secondaryText confirms and primaryText cancels. The dialog does not dismiss itself; the
        // listener does that.
        binding.secondaryText.setOnClickListener(view ->
                onConfirmClick(view)
        );

        binding.primaryText.setOnClickListener(view ->
                onCancelClick(view)
        );
    }

    @Override
    public void onStart() {
        super.onStart();

        if (activity == null) {
            dialog.dismiss();
            return;
        }

        // Width is fixed at 300 dp converted to pixels, and height wraps the content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with a null parent because the view is handed to the AlertDialog builder, which
        // attaches it.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_visit_request, null, false);

        binding.setModel(visitRequest);
        bindClickListeners();

        builder.setView(binding.getRoot());
        dialog = builder.create();
        return dialog;
    }

    public interface VisitRequestDialogListener {

        void onConfirm();

        void onCancel();
    }

    public void setListener(VisitRequestDialogListener listener) {
        this.listener = listener;
    }

    public VisitRequestDialog() {
    }

    public VisitRequestDialog(Activity activity, Visit visitRequest) {
        this.activity = activity;
        this.visitRequest = visitRequest;
    }
}
