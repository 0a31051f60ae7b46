/*
 * Shows the dialog_passkey layout in a dialog 300 dp wide, with typefaces on its title, tv1, tv2
 * and okay button, and passes a tap on okayBtn to the listener's onConfirm. The activity is given
 * through the one-argument constructor and used both to build the dialog and to inflate the
 * layout. onCreateDialog runs first and stores the dialog; onStart then resizes it, or closes it
 * when no activity was given. In that case onCreateDialog has logged an error and built an empty
 * placeholder instead.
 */
package com.dorlelia.mytown.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.AbstractPasskeyBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;
import logging.support.core.Logger;
import app.ble.scan.StringTable;

public class PasskeyDialog extends DialogFragment {
    private AlertDialog dialog;
    private AbstractPasskeyBinding binding;

    private Activity activity;
    private PasskeyListener listener;

    private void onConfirmClick(View view) {
        // Reached only from okayBtn, so the listener must already be set by the time the dialog is
        // shown.
        listener.onConfirm();
    }

    private void setupViews() {
        binding.titleTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457042434848276L)));
        // tv1 and tv2 only receive typefaces; their text comes from the layout.
        binding.tv1.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457008075109908L)));
        binding.tv2.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456965125436948L)));
        binding.okayBtn.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456922175763988L)));
        // okayBtn is the only clickable view given an action.
        binding.okayBtn.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an activity only the empty placeholder dialog exists, so close it
        if (activity == null) {
            dialog.dismiss();
            return;
        }

        // The window is 300 dp wide in pixels, truncated to int, and as tall as its content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            // Logs before falling back to an empty placeholder, which onStart then dismisses.
            Logger.e(StringTable.resolveName(1419457111154325012L));
            // Uses the host returned by getActivity() since the activity field is null here; the
            // stored placeholder is what onStart dismisses.
            return dialog = new AlertDialog.Builder(getActivity()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_passkey, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        // Kept in the field because onStart later dismisses or resizes this dialog.
        return dialog = builder.create();
    }

    /**
     * Left empty for framework recreation; activity is then null, so only the placeholder path can
     * run.
     */
    public PasskeyDialog() {

    }

    public void setListener(PasskeyListener listener) {
        this.listener = listener;
    }
    /**
     * The activity passed here is used for the builder and for inflating the layout.
     */
    public PasskeyDialog(Activity activity) {
        this.activity = activity;
    }

    public interface PasskeyListener {
        void onConfirm();
    }
}
