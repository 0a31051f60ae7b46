/*
 * Confirmation dialog for deleting one visit card. onCreateDialog inflates a layout whose text
 * reflects the card's state and wires two views to a Callback. The caller must call setCallback
 * before either view is tapped, because the click handlers call it directly. When the fragment has
 * no stored activity, for example after the system rebuilds it through the empty constructor, a
 * bare dialog is built and onStart dismisses it at once.
 */
package com.dorlelia.mytown.ui.visit;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.databinding.TextDataBinding;
import com.veldadex.mytown.cloud.model.Visit;

public class VisitCardDeleteDialog extends DialogFragment {
    public interface Callback {
        void onConfirm();
        void onCancel();
    }
    private Visit card;
    private Activity activity;
    private AlertDialog alertDialog;
    private Callback callback;
    private TextDataBinding binding;
    public VisitCardDeleteDialog() {
    }
    /**
     * The activity and card kept here are the only source for building the real dialog content.
     */
    public VisitCardDeleteDialog(Activity activity, Visit card) {
        this.activity = activity;
        this.card = card;
    }
    private void onConfirmClick(View view) {
        callback.onConfirm();
    }
    private void onCancelClick(View view) {
        callback.onCancel();
    }
    private void bindClickListeners() {
        // subtitleView confirms and titleView cancels. The callback decides whether to dismiss.
        binding.subtitleView.setOnClickListener(view -> onConfirmClick(view));
        binding.titleView.setOnClickListener(view -> onCancelClick(view));
    }
    @Override
    public void onStart() {
        super.onStart();
        // With no activity, the empty placeholder dialog from onCreateDialog is dismissed at once instead of
        // being sized.
        if (activity == null) {
            alertDialog.dismiss();
            return;
        }
        // Fixes the width at 300dp converted to pixels, and lets the height wrap the content.
        alertDialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419431848156689940L));
            // Uses the fragment's current host, because the stored activity is missing on this
            // path.
            alertDialog = new AlertDialog.Builder(getActivity()).create();
            return alertDialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_visit_card_delete, null, false);
        // Checks run in order and the first match wins. A card that reports both used and expired
        // shows the used text, and a card matching none of the checks shows the expect text.
        if (card.isAvailable()) {
            binding.setText(getString(R.string.visit_available));
        } else if (card.isUsed()) {
            binding.setText(getString(R.string.visit_used));
        } else if (card.isExpired()) {
            binding.setText(getString(R.string.visit_expired));
        } else if (card.isWaiting()) {
            binding.setText(getString(R.string.visit_wait));
        } else {
            binding.setText(getString(R.string.visit_expect));
        }
        bindClickListeners();
        builder.setView(binding.getRoot());
        alertDialog = builder.create();
        return alertDialog;
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
