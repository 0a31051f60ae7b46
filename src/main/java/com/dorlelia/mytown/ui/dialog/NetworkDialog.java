/*
 * Shows the dialog_network layout at a fixed width, with typefaces applied to its title, two text
 * views and okay button, and reports a tap on okayButton to the listener's onConfirm. The activity
 * comes through the one-argument constructor. onCreateDialog inflates and styles the views and
 * keeps the built dialog in the field that onStart later resizes. Without an activity an error is
 * logged and an empty dialog is returned instead, and onStart closes it at once.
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
import com.dorlelia.mytown.databinding.NetworkBaseBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;
import logging.support.core.Logger;
import app.ble.scan.StringTable;

public class NetworkDialog extends DialogFragment {

    private AlertDialog dialog;
    private NetworkBaseBinding binding;

    private Activity activity;
    private NetworkListener listener;

    private void onConfirmClick(View view) {
        // setListener must be called before okayButton can be tapped; the listener is invoked
        // without a guard.
        listener.onConfirm();
    }

    private void setupViews() {
        binding.titleText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457265773147668L)));
        binding.firstText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457231413409300L)));
        binding.secondText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457188463736340L)));
        binding.okayButton.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457145514063380L)));
        // okayButton is the only view wired to an action; the texts only receive typefaces.
        binding.okayButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an activity only the empty placeholder dialog exists, so close it
        if (activity == null) {
            dialog.dismiss();
            return;
        }

        // Runs after onCreateDialog in the fragment lifecycle, so dialog is already set; width is
        // 300 dp in pixels, height wraps content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            // Logs before falling back to an empty placeholder, which onStart then dismisses.
            Logger.e(StringTable.resolveName(1419457334492624404L));
            return dialog = new AlertDialog.Builder(getActivity()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The root is not attached here because builder.setView attaches it to the dialog.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_network, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        return dialog = builder.create();
    }

    /**
     * The framework recreates fragments through this constructor, leaving activity null, which
     * sends onCreateDialog down the logging placeholder path.
     */
    public NetworkDialog() {

    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }
    public NetworkDialog(Activity activity) {
        this.activity = activity;
    }

    public interface NetworkListener {
        void onConfirm();
    }
}
