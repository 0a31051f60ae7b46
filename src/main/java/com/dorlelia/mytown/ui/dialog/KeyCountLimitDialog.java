/*
 * Builds a fixed-width confirmation dialog from the dialog_key_count_limit layout for a given
 * Town, and forwards a tap on titleTv to the listener's onConfirm. The two-argument constructor
 * supplies the activity and Town. onCreateDialog inflates, styles and wires the views, and onStart
 * then sizes the window held in the dialog field. messageTv is shown only when the Town reports a
 * type-two contract. A fragment created without an activity gets an empty dialog that is closed at
 * start.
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
import com.dorlelia.mytown.databinding.AbstractKeyCountLimitBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;
import com.veldadex.mytown.cloud.model.Town;
import app.ble.scan.StringTable;

public class KeyCountLimitDialog extends DialogFragment {

    private AlertDialog dialog;
    private AbstractKeyCountLimitBinding binding;

    private Activity activity;
    private Town model;

    private KeyCountLimitListener listener;

    /**
     * Called from titleTv's click listener; setListener must have been called before the view can
     * be tapped, since listener is used directly.
     */
    private void onConfirmClick(View view) {
        listener.onConfirm();
    }

    private void setupViews() {
        // Each view's typeface is fetched from FontCache under a name resolved from StringTable.
        binding.actionTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457489111447060L)));
        binding.messageSubTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457454751708692L)));
        binding.messageTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457411802035732L)));

        // model is set together with activity by the two-argument constructor, so the activity
        // check in onCreateDialog also guarantees model here.
        binding.messageTv.setVisibility(model.isTypeTwoContract() ? View.VISIBLE : View.GONE);
        binding.titleTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419457368852362772L)));
        // The confirm action sits on titleTv; actionTv gets only a typeface.
        binding.titleTv.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an activity only the empty placeholder dialog exists, so close it
        if (activity == null) {
            dialog.dismiss();
            return;
        }

        // Width is fixed at 300 dp converted to pixels and truncated to int; height follows the
        // content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            // Built on the host from getActivity() because activity is null on this path, and
            // stored so onStart can dismiss it.
            return dialog = new AlertDialog.Builder(getActivity()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with no parent and attach set to false, because builder.setView attaches the
        // root to the dialog.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_key_count_limit, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        return dialog = builder.create();
    }

    /**
     * Used when the framework recreates the fragment; activity and model stay null, so
     * onCreateDialog takes the placeholder path.
     */
    public KeyCountLimitDialog() {

    }

    public void setListener(KeyCountLimitListener listener) {
        this.listener = listener;
    }
    public KeyCountLimitDialog(Activity activity, Town model) {
        this.activity = activity;
        this.model = model;
    }

    public interface KeyCountLimitListener {
        void onConfirm();
    }
}
