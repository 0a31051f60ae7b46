/*
 * Shows a deletion confirmation whose text is data-bound to a Key2 model, and forwards the two
 * button taps to a listener. Construction takes the activity and the model, and setListener must
 * follow. onCreateDialog binds the model, applies fonts and handlers through setupViews, and
 * builds the AlertDialog. onStart then gives the window a 300 dp width only if the window exists.
 * A null activity yields an empty dialog that onStart dismisses.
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

public class DeleteSoftkeyDialog extends DialogFragment {
    public interface DeleteSoftkeyDialogListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Both click handlers call this without a null check, so it has to be set before the dialog
     * can be tapped.
     */
    private DeleteSoftkeyDialog.DeleteSoftkeyDialogListener listener;

    private AlertDialog dialog;

    /**
     * Supplied by the two-argument constructor and bound into the layout only when the dialog is
     * created; later changes to this field do not rebind it.
     */
    private com.veldadex.mytown.cloud.model.Key2 model;

    private com.dorlelia.mytown.databinding.DeleteSoftkeyBaseBinding binding;

    private Activity activity;

    public DeleteSoftkeyDialog() {

    }

    private void onCancelClick(View v) {
        listener.onCancel();
    }

    private void onConfirmClick(View v) {
        listener.onConfirm();
    }


    /**
     * Each label and button gets a named typeface from FontCache; this needs binding, so it runs
     * only after the inflate.
     */
    private void setupViews() {
        binding.titleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458554263336468L)));
        binding.messageText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458519903598100L)));
        binding.firstText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458476953925140L)));
        binding.secondText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458434004252180L)));
        binding.cancelButton.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458391054579220L)));
        binding.okayButton.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419458356694840852L)));

        binding.okayButton.setOnClickListener(this::onCancelClick);
        binding.cancelButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reached after onCreateDialog has set dialog; the null-activity placeholder is closed
        // here.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        Window window = dialog.getWindow();
        // getWindow can return null, and this check skips the resize in that case instead of
        // throwing.
        if (window != null) {
            window.setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419458622982813204L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_delete_softkey, null, false);
        // The model is bound before the root view is handed to the builder, so its values are set
        // on the binding when the dialog is built.
        binding.setTextModel(model);

        setupViews();

        builder.setView(binding.getRoot());


        dialog = builder.create();
        return dialog;
    }



    public void setListener(DeleteSoftkeyDialogListener listener) {this.listener = listener;}

    /**
     * Stores the model and activity that onCreateDialog reads; no views exist until then.
     */
    public DeleteSoftkeyDialog(Activity activity, com.veldadex.mytown.cloud.model.Key2 model) {
        this.model = model;
        this.activity = activity;
    }
}
