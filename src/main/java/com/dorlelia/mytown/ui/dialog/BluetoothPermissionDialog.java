/*
 * Shows a two-button permission prompt and passes the chosen button to a listener. It applies no
 * custom fonts, so setupViews only wires the cancel button to onCancel and the okay button to
 * onConfirm. onCreateDialog builds the AlertDialog around the inflated layout, and onStart gives
 * it a 300 dp width. When the activity is null, a blank dialog is returned and dismissed as soon
 * as it starts.
 */
package com.dorlelia.mytown.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.ui.util.DisplayScaler;

public class BluetoothPermissionDialog extends DialogFragment {
    public interface BluetoothPermissionDialogListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Must be supplied through setListener before either button is tapped; neither handler checks
     * it for null.
     */
    private BluetoothPermissionDialog.BluetoothPermissionDialogListener listener;

    private AlertDialog dialog;

    private com.dorlelia.mytown.databinding.AbstractDialogTwoButtonBinding binding;

    private Activity activity;

    public BluetoothPermissionDialog() {

    }

    private void onCancelClick(View v) {
        listener.onCancel();
    }

    private void onConfirmClick(View v) {
        listener.onConfirm();
    }


    private void setupViews() {

        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.okayButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dismisses the blank placeholder from the null-activity branch instead of resizing it.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        // The width is 300 dp in pixels with the fraction dropped by the cast; the height wraps
        // the content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419458691702289940L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The null parent and false attach flag let builder.setView own the inflated root.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_bluetooth_permission, null, false);


        setupViews();

        builder.setView(binding.getRoot());


        dialog = builder.create();
        return dialog;
    }



    public void setListener(BluetoothPermissionDialogListener listener) {this.listener = listener;}

    public BluetoothPermissionDialog(Activity activity) {
        this.activity = activity;
    }
}
