/*
 * Collects a code typed into inputField of the dialog_rcode layout and shows it in a dialog 300 dp
 * wide. Taps on helperText report onPrimary and taps on labelText report onSecondary. getRcode
 * returns the field's current text. The activity comes from the one-argument constructor, and
 * onCreateDialog inflates and wires the views before onStart sizes the stored dialog. Without an
 * activity an error is logged and an empty dialog is created and dismissed.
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
import com.dorlelia.mytown.databinding.EditTextFormBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;
import logging.support.core.Logger;
import app.ble.scan.StringTable;

public class RcodeDialog extends DialogFragment {

    private AlertDialog dialog;
    private EditTextFormBinding binding;

    private Activity activity;
    private RcodeListener listener;

    private void onPrimaryClick(View view) {
        // helperText's click lands here; setListener must already have been called.
        listener.onPrimary();
    }

    private void onSecondaryClick(View view) {
        listener.onSecondary();
    }

    private void setupViews() {
        // errorText only gets a typeface here; its visibility and text are left to the layout.
        binding.errorText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456819096548884L)));
        binding.labelText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456784736810516L)));
        binding.helperText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456750377072148L)));
        // helperText maps to onPrimary and labelText to onSecondary.
        binding.helperText.setOnClickListener(this::onPrimaryClick);
        binding.labelText.setOnClickListener(this::onSecondaryClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an activity only the empty placeholder dialog exists, so close it
        if (activity == null) {
            dialog.dismiss();
            return;
        }

        // Fixed width of 300 dp converted to pixels; height wraps the content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            // Logs before falling back to an empty placeholder, which onStart then dismisses.
            Logger.e(StringTable.resolveName(1419456887816025620L));
            return dialog = new AlertDialog.Builder(getActivity()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // inputField, read by getRcode, lives in this inflated binding.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_rcode, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        return dialog = builder.create();
    }

    /**
     * Used on framework recreation; activity stays null, so binding is never inflated on that
     * path.
     */
    public RcodeDialog() {

    }

    /**
     * binding exists only after onCreateDialog took the activity path, so this must be called
     * after that; the text is returned as typed and may be empty.
     */
    public String getRcode() {
        return binding.inputField.getText().toString();
    }

    public void setListener(RcodeListener listener) {
        this.listener = listener;
    }
    /**
     * Supplies the activity used to build the dialog and inflate its layout.
     */
    public RcodeDialog(Activity activity) {
        this.activity = activity;
    }

    public interface RcodeListener {
        void onPrimary();
        void onSecondary();
    }
}
