/*
 * Shows the dialog_sms layout for an Option, putting a shortened form of the option's label in
 * secondText. Taps on firstText report onPrimary and taps on thirdText report onSecondary. The
 * two-argument constructor supplies the activity and Option. onCreateDialog inflates and fills the
 * views and stores the dialog, which onStart then sets to 300 dp wide. Without an activity an
 * error is logged and an empty dialog is created and closed at start.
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
import com.dorlelia.mytown.databinding.DetailBinding;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;
import com.veldadex.mytown.cloud.model.Option;
import logging.support.core.Logger;
import app.ble.scan.StringTable;

public class SmsDialog extends DialogFragment {

    private AlertDialog dialog;
    private DetailBinding binding;

    private Activity activity;
    private Option model;
    private SmsListener listener;

    private void onSecondaryClick(View view) {
        // Called from thirdText; the listener has to be set before the dialog is shown.
        listener.onSecondary();
    }

    private void onPrimaryClick(View view) {
        listener.onPrimary();
    }

    private void setupViews() {
        // Typefaces are applied to all six text views before any text or click listener is set.
        binding.fourthText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456647297857044L)));
        binding.secondText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456612938118676L)));
        binding.fifthText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456569988445716L)));
        binding.sixthText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456527038772756L)));
        binding.firstText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456484089099796L)));
        binding.thirdText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419456449729361428L)));

        // thirdText maps to onSecondary and firstText to onPrimary.
        binding.thirdText.setOnClickListener(this::onSecondaryClick);
        binding.firstText.setOnClickListener(this::onPrimaryClick);

        // Show at most the first three characters of the label, followed by a suffix
        String label = model.getLabel();
        // A five-character label keeps its first three characters plus the StringTable suffix; a
        // label of three characters or fewer is shown unchanged, with no suffix.
        if (label.length() > 3) {
            binding.secondText.setText(label.substring(0, 3) + StringTable.resolveName(1419456415369623060L));
        } else {
            binding.secondText.setText(label);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an activity only the empty placeholder dialog exists, so close it
        if (activity == null) {
            dialog.dismiss();
            return;
        }

        // 300 dp is converted to pixels and truncated to int for the width; height wraps content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            // Logs before falling back to an empty placeholder, which onStart then dismisses.
            Logger.e(StringTable.resolveName(1419456716017333780L));
            // The placeholder is built on getActivity() because activity is null, and stored for
            // onStart to dismiss.
            return dialog = new AlertDialog.Builder(getActivity()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The Option must be set before this point, since setupViews reads its label right after
        // inflation.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_sms, null, false);
        setupViews();
        builder.setView(binding.getRoot());
        return dialog = builder.create();
    }

    /**
     * Framework recreation leaves both activity and model null, so only the placeholder path runs.
     */
    public SmsDialog() {

    }

    public void setListener(SmsListener listener) {
        this.listener = listener;
    }
    public SmsDialog(Activity activity, Option model) {
        // activity and model are set together, so a non-null activity also means a model is
        // present.
        this.activity = activity;
        this.model = model;
    }

    public interface SmsListener {
        void onPrimary();
        void onSecondary();
    }
}
