/*
 * Shows a single-action dialog made of four styled text views, where tapping the first one reports
 * a confirmation to the caller's listener. onCreateDialog inflates the layout and calls setupViews
 * to apply fonts and the click handler, and onStart fixes the width to 300 dp. The dialog does not
 * dismiss itself on the tap; closing it is left to the listener. Without an activity, an empty
 * dialog is built and then dismissed in onStart.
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
import com.dorlelia.mytown.ui.util.FontCache;

public class BluetoothDialog extends DialogFragment {


    public interface BluetoothDialogListener {
        void onConfirm();
    }

    /**
     * Needs to be set before firstText is tapped, since onConfirmClick dereferences it directly.
     */
    private BluetoothDialog.BluetoothDialogListener listener;

    private AlertDialog dialog;

    private com.dorlelia.mytown.databinding.DialogTextBinding binding;

    private Activity activity;

    public BluetoothDialog() {

    }


    private void onConfirmClick(View v) {
        listener.onConfirm();
    }


    /**
     * Only firstText receives a click handler; the other three text views only get typefaces
     * looked up from FontCache.
     */
    private void setupViews() {
        binding.secondText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458846321112596L)));
        binding.thirdText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458811961374228L)));
        binding.fourthText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458769011701268L)));
        binding.firstText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458726062028308L)));

        binding.firstText.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after onCreateDialog, so dialog is never null here; this branch removes the
        // placeholder built when the activity was missing.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419458915040589332L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not attached to a parent, because the AlertDialog builder adopts the root view in
        // setView.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_bluetooth, null, false);


        setupViews();

        builder.setView(binding.getRoot());


        dialog = builder.create();
        return dialog;
    }



    public void setListener(BluetoothDialogListener listener) {this.listener = listener;}

    public BluetoothDialog(Activity activity) {
        this.activity = activity;
    }
}
