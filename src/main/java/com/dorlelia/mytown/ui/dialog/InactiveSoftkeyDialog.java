/*
 * Shows a dialog whose labels and values are data-bound to a Key2 model, with two tappable labels
 * that report confirm or cancel to a listener. The caller passes the activity and model to the
 * constructor and then calls setListener. onCreateDialog binds the model, applies fonts and
 * handlers through setupViews, and builds the AlertDialog. onStart resizes the window only when it
 * exists. Without an activity, a blank dialog is created and dismissed.
 */
package com.dorlelia.mytown.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;

public class InactiveSoftkeyDialog extends DialogFragment {

    public interface InactiveSoftkeyDialogListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Both label handlers call this without a null check, so it must be set before either label is
     * tapped.
     */
    private InactiveSoftkeyDialog.InactiveSoftkeyDialogListener listener;

    private AlertDialog dialog;

    /**
     * Bound once, in onCreateDialog, through the layout's elevatorInfo variable; reassigning it
     * later has no effect on the shown views.
     */
    private com.veldadex.mytown.cloud.model.Key2 model;

    private com.dorlelia.mytown.databinding.ElevatorInfoBinding binding;

    private Activity activity;

    public InactiveSoftkeyDialog() {

    }

    private void onConfirmClick(View v) {
        listener.onConfirm();
    }

    private void onCancelClick(View v) {
        listener.onCancel();
    }


    /**
     * Fonts come from FontCache by resolved name for all six text views. labelTwo is wired to
     * confirm and labelOne to cancel; the value views get no click handler.
     */
    private void setupViews() {
        binding.valueTwo.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419457721039681044L)));
        binding.valueOne.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419457686679942676L)));
        binding.labelThree.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419457643730269716L)));
        binding.valueThree.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419457600780596756L)));
        binding.labelOne.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419457557830923796L)));
        binding.labelTwo.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419457523471185428L)));

        binding.labelTwo.setOnClickListener(this::onConfirmClick);
        binding.labelOne.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This branch dismisses the placeholder built when the activity was null.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        Window window = dialog.getWindow();
        // Skips the resize when getWindow returns null, so onStart cannot throw there.
        if (window != null) {
            window.setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419457789759157780L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_inactive_softkey, null, false);
        // Binding happens before setupViews and setView, so the model's values are already set on
        // the binding when the dialog is created.
        binding.setElevatorInfo(model);

        setupViews();

        builder.setView(binding.getRoot());


        dialog = builder.create();
        return dialog;
    }



    public void setListener(InactiveSoftkeyDialogListener listener) {this.listener = listener;}

    /**
     * Stores the model and activity that onCreateDialog needs; nothing is inflated or bound until
     * then.
     */
    public InactiveSoftkeyDialog(Activity activity, com.veldadex.mytown.cloud.model.Key2 model) {
        this.model = model;
        this.activity = activity;
    }
}
