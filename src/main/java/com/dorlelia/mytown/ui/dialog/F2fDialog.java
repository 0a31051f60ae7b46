/*
 * Shows an informational dialog that closes itself when its second text view is tapped; it has no
 * listener and reports nothing back. onCreateDialog inflates the layout, wires the close handler
 * and builds the AlertDialog, and onStart sets a 300 dp width. Without an activity, an empty
 * dialog is created and dismissed.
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

import timber.log.Timber;

public class F2fDialog extends DialogFragment {

    private AlertDialog dialog;

    private com.dorlelia.mytown.databinding.TripleTextBinding binding;

    private Activity activity;

    public F2fDialog() {

    }



    /**
     * Closes the dialog built in onCreateDialog; the handler is only attached in the branch that
     * assigns dialog.
     */
    private void onCloseClick(View v) {
        dialog.dismiss();
    }



    @Override
    public void onStart() {
        super.onStart();

        // Removes the empty placeholder created when the no-argument constructor left the activity
        // null.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            Timber.i(app.ble.scan.StringTable.resolveName(1419458107586737684L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_f2f, null, false);

        // The second text view is the only tappable element, and a tap simply dismisses the
        // dialog.
        binding.secondText.setOnClickListener(this::onCloseClick);

        builder.setView(binding.getRoot());
        dialog = builder.create();
        return dialog;
    }



    public F2fDialog(Activity activity) {
        this.activity = activity;
    }
}
