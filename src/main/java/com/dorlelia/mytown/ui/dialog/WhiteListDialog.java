/*
 * Builds the dialog in onCreateDialog by inflating the layout, applying cached typefaces to the
 * title, message and both buttons, and wiring the buttons to the listener. onStart then sizes the
 * dialog through the shared dialog field. The activity comes from the one-argument constructor.
 * When the framework recreates the fragment through the no-argument constructor, no activity is
 * set, so an error is logged and an empty dialog is created and dismissed at start. setListener
 * must be called before either button can be tapped.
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
import com.dorlelia.mytown.databinding.WhitelistBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;
import logging.support.core.Logger;
import app.ble.scan.StringTable;

/**
 * Shows the dialog_whitelist layout at a fixed width; allowButton reports onPrimary and quitButton
 * reports onSecondary.
 */
public class WhiteListDialog extends DialogFragment {

    private AlertDialog dialog;
    private WhitelistBinding binding;

    private Activity activity;
    private WhiteListListener listener;

    private void onPrimaryClick(View view) {
        // Called from allowButton; the listener is used directly, so it must be set beforehand.
        listener.onPrimary();
    }

    private void onSecondaryClick(View view) {
        listener.onSecondary();
    }

    private void setupViews() {
        // Each typeface is looked up in FontCache by a name resolved from StringTable.
        binding.titleText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456080362173972L)));
        binding.messageText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456046002435604L)));
        binding.allowButton.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456003052762644L)));
        binding.quitButton.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419455968693024276L)));
        binding.allowButton.setOnClickListener(this::onPrimaryClick);
        binding.quitButton.setOnClickListener(this::onSecondaryClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an activity only the empty placeholder dialog exists, so close it
        if (activity == null) {
            dialog.dismiss();
            return;
        }

        // 300 dp converted to pixels and truncated to int gives the width; height wraps content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            // Logs before falling back to an empty placeholder, which onStart then dismisses.
            Logger.e(StringTable.resolveName(1419456149081650708L));
            // Built on the host activity from getActivity() because activity is null here, and
            // stored so onStart can dismiss it.
            return dialog = new AlertDialog.Builder(getActivity()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated without a parent, since builder.setView attaches the root.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_whitelist, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        // Kept in the field because onStart later dismisses or resizes this dialog.
        return dialog = builder.create();
    }

    /**
     * With this constructor activity stays null, so only the placeholder dialog is ever built.
     */
    public WhiteListDialog() {

    }

    public void setListener(WhiteListListener listener) {
        this.listener = listener;
    }
    public WhiteListDialog(Activity activity) {
        this.activity = activity;
    }

    public interface WhiteListListener {
        void onPrimary();

        void onSecondary();
    }
}
