/*
 * Shows the dialog_update layout as either a forced or an optional update prompt. When forced is
 * set, valueText is shown and container hidden; otherwise it is the reverse. A tap on labelText
 * reports onPrimary, while taps on titleText and valueText both report onSecondary. forced is read
 * only by setupViews during onCreateDialog, after which onStart sizes the stored dialog to 300 dp
 * wide. Without an activity an error is logged and an empty dialog is built and dismissed.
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
import com.dorlelia.mytown.databinding.DetailBaseBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;
import logging.support.core.Logger;
import app.ble.scan.StringTable;

public class UpdateDialog extends DialogFragment {

    private AlertDialog dialog;
    private DetailBaseBinding binding;

    private Activity activity;
    private boolean forced;

    private UpdateListener listener;

    private void onPrimaryClick(View view) {
        listener.onPrimary();
    }

    private void onSecondaryClick(View view) {
        // Reached from titleText in either layout.
        listener.onSecondary();
    }

    private void onDismissClick(View view) {
        // Wired to valueText, which is visible only in the forced layout; it reports onSecondary
        // just as titleText does, so the listener cannot tell the two taps apart.
        listener.onSecondary();
    }

    private void setupViews() {
        binding.subText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456329470277140L)));
        binding.actionText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456295110538772L)));
        binding.valueText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456252160865812L)));
        binding.labelText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456217801127444L)));
        binding.titleText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456183441389076L)));

        // With forced true, valueText becomes VISIBLE and container GONE; with false, valueText is
        // GONE and container VISIBLE.
        binding.valueText.setVisibility(forced ? View.VISIBLE : View.GONE);
        binding.container.setVisibility(forced ? View.GONE : View.VISIBLE);

        // labelText maps to onPrimary; titleText and valueText both map to onSecondary.
        binding.labelText.setOnClickListener(this::onPrimaryClick);
        binding.titleText.setOnClickListener(this::onSecondaryClick);
        binding.valueText.setOnClickListener(this::onDismissClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an activity only the empty placeholder dialog exists, so close it
        if (activity == null) {
            dialog.dismiss();
            return;
        }

        // Width of 300 dp in pixels, truncated to int; height wraps content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            Logger.e(StringTable.resolveName(1419456398189753876L));
            // Logs before falling back to an empty placeholder, which onStart then dismisses.
            return dialog = new AlertDialog.Builder(getActivity()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The inflated views are shaped by forced as it stands at this moment.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_update, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        return dialog = builder.create();
    }

    /**
     * Used on framework recreation; activity is null and forced defaults to false.
     */
    public UpdateDialog() {

    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }
    /**
     * Takes effect on the views only if called before onCreateDialog runs, since setupViews reads
     * forced only then.
     */
    public void setForced(boolean forced) {
        this.forced = forced;
    }

    /**
     * Sets whether the forced layout is used; it can still be changed through setForced before the
     * dialog is created.
     */
    public UpdateDialog(Activity activity, boolean forced) {
        this.activity = activity;
        this.forced = forced;
    }

    public interface UpdateListener {
        void onPrimary();
        void onSecondary();
    }
}
