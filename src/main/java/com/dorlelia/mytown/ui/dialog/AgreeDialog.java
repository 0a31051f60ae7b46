/*
 * Shows a two-button agreement dialog with custom fonts and reports the taps to a listener. The
 * caller uses the one-argument constructor and setListener. onCreateDialog then inflates the
 * layout, wires it through setupViews and builds the AlertDialog, and onStart sizes it to 300 dp
 * wide. A fragment created without an activity gets an empty dialog that onStart dismisses.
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

public class AgreeDialog extends DialogFragment {

    public interface AgreeDialogListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Called without a null check by both click handlers, so setListener has to run before the
     * user can tap.
     */
    private AgreeDialog.AgreeDialogListener listener;

    private AlertDialog dialog;

    private com.dorlelia.mytown.databinding.AgreeDialogBinding binding;

    private Activity activity;

    public AgreeDialog() {

    }

    private void onCancelClick(View v) {
        listener.onCancel();
    }

    private void onConfirmClick(View v) {
        listener.onConfirm();
    }


    /**
     * Every text view gets a typeface fetched by name from FontCache, with the names resolved
     * through StringTable; the click listeners are attached in the same pass.
     */
    private void setupViews() {
        binding.titleTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419459104019150356L)));
        binding.tv1.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419459069659411988L)));
        binding.tv2.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419459026709739028L)));
        binding.okayBtn.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458983760066068L)));
        binding.cancelBtn.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458949400327700L)));

        binding.okayBtn.setOnClickListener(this::onCancelClick);
        binding.cancelBtn.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A null activity means the no-argument constructor was used, so the empty placeholder
        // made in onCreateDialog is closed rather than shown.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419459172738627092L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Passing a null parent with attachToRoot false leaves the view free for builder.setView
        // to attach.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_agree, null, false);

        setupViews();

        builder.setView(binding.getRoot());
        dialog = builder.create();
        return dialog;
    }



    public void setListener(AgreeDialogListener listener) {this.listener = listener;}

    /**
     * Stores the activity used later as the builder context and inflater source; nothing is built
     * until onCreateDialog.
     */
    public AgreeDialog(Activity activity) {
        this.activity = activity;
    }
}
