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
import com.dorlelia.mytown.ui.util.FontCache;

/**
 * Shows a two-button elevator dialog with custom fonts and relays the okay and cancel taps to a
 * listener. Callers use the one-argument constructor and then setListener. onCreateDialog inflates
 * the layout, calls setupViews and builds the AlertDialog, and onStart sets a 300 dp width. A
 * fragment without an activity builds a blank dialog and dismisses it in onStart.
 */
public class ElevatorDialog extends DialogFragment {
    public interface ElevatorDialogListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Used without a null check by both click handlers, so it has to be set before the user can
     * tap.
     */
    private ElevatorDialog.ElevatorDialogListener listener;

    private AlertDialog dialog;

    private com.dorlelia.mytown.databinding.AbstractElevatorBinding binding;

    private Activity activity;

    public ElevatorDialog() {

    }

    private void onConfirmClick(View v) {
        listener.onConfirm();
    }

    private void onCancelClick(View v) {
        listener.onCancel();
    }



    /**
     * Applies a FontCache typeface to each text view, then maps the okay button to onConfirm and
     * the cancel button to onCancel.
     */
    private void setupViews() {
        binding.titleTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458253615625748L)));
        binding.tv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458219255887380L)));
        binding.okayBtn.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458176306214420L)));
        binding.cancelBtn.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458141946476052L)));

        binding.okayBtn.setOnClickListener(this::onConfirmClick);
        binding.cancelBtn.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        // By now onCreateDialog has set dialog, so the placeholder built for a null activity can
        // be dismissed directly.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419458322335102484L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Inflated unattached so that builder.setView can attach it as the dialog's content.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_elevator, null, false);
        setupViews();

        builder.setView(binding.getRoot());
        dialog = builder.create();
        return dialog;
    }



    public void setListener(ElevatorDialogListener listener) {this.listener = listener;}

    /**
     * Keeps the activity for building and inflating in onCreateDialog.
     */
    public ElevatorDialog(Activity activity) {
        this.activity = activity;
    }
}
