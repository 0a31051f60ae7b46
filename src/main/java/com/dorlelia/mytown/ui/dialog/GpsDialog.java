package com.dorlelia.mytown.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.ui.util.DisplayScaler;

/**
 * Shows a location prompt whose message depends on the Android version, and forwards the okay and
 * cancel taps to a listener. The caller constructs it with an activity and sets the listener
 * before showing it. onCreateDialog picks the message text, wires both buttons and builds the
 * AlertDialog, and onStart sets a 300 dp width. A null activity produces an empty dialog that
 * onStart dismisses.
 */
public class GpsDialog extends DialogFragment {

    public interface GpsDialogListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Neither click handler checks this for null, so setListener has to run before a tap.
     */
    private GpsDialog.GpsDialogListener listener;

    private AlertDialog dialog;

    private com.dorlelia.mytown.databinding.GpsDialogBaseBinding binding;

    private Activity activity;

    public GpsDialog() {

    }



    private void onCancelClick(View v) {
        listener.onCancel();
    }

    private void onConfirmClick(View v) {
        listener.onConfirm();
    }


    @Override
    public void onStart() {
        super.onStart();

        // The null-activity placeholder from onCreateDialog is dismissed here instead of being
        // resized.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419458038867260948L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_gps, null, false);
        // Devices on API 29 (Q) and above get dialog_location_text; a device on API 28, for
        // example, takes the else branch and gets dialog_location_text_under_Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.messageText.setText(activity.getString(R.string.dialog_location_text));
        } else {
            binding.messageText.setText(activity.getString(R.string.dialog_location_text_under_Q));

        }

        // The buttons map directly: cancel calls onCancel and okay calls onConfirm.
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.okayButton.setOnClickListener(this::onConfirmClick);

        builder.setView(binding.getRoot());
        dialog = builder.create();
        return dialog;
    }



    public void setListener(GpsDialogListener listener) {this.listener = listener;}

    public GpsDialog(Activity activity) {
        this.activity = activity;
    }
}
