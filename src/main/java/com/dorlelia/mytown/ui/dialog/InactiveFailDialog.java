/*
 * Shows a one-action failure notice with custom fonts, where tapping the label text reports a
 * confirmation to the caller's listener. onCreateDialog inflates the layout and calls setupViews
 * for the fonts and the handler, and onStart sets a 300 dp width. The dialog does not close itself
 * on the tap. When the activity is null, an empty dialog is built and dismissed.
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

public class InactiveFailDialog extends DialogFragment {

    public interface InactiveFailDialogListener {
        void onConfirm();
    }

    /**
     * Has to be set before labelText is tapped, since onConfirmClick calls it directly.
     */
    private InactiveFailDialog.InactiveFailDialogListener listener;

    private AlertDialog dialog;

    private com.dorlelia.mytown.databinding.SummaryBaseBinding binding;

    private Activity activity;

    public InactiveFailDialog() {

    }

    private void onConfirmClick(View v) {
        listener.onConfirm();
    }


    /**
     * All three text views get FontCache typefaces, but only labelText gets a click handler.
     */
    private void setupViews() {
        binding.valueText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419457901428307476L)));
        binding.actionText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419457867068569108L)));
        binding.labelText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419457824118896148L)));

        binding.labelText.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onCreateDialog has run by this point, so dialog is set; this branch closes the
        // placeholder made for a missing activity.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        // The window is 300 dp wide, converted to pixels and truncated to int, and as tall as its
        // content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419457970147784212L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_inactive_fail, null, false);


        setupViews();

        builder.setView(binding.getRoot());


        dialog = builder.create();
        return dialog;
    }



    public void setListener(InactiveFailDialogListener listener) {this.listener = listener;}

    /**
     * Stores the activity for onCreateDialog; the no-argument constructor leaves it null, which
     * leads to the placeholder path.
     */
    public InactiveFailDialog(Activity activity) {
        this.activity = activity;
    }
}
