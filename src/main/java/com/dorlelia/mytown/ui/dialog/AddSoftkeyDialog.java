/*
 * Shows a confirmation dialog whose layout is data-bound to an Option model, and forwards its
 * button clicks to a listener the caller supplies. The caller builds it with the two-argument
 * constructor and then calls setListener. onCreateDialog inflates the binding, applies fonts and
 * click handlers through setupViews and builds the AlertDialog, and onStart then sets the window
 * to a fixed width. When the activity is null, onCreateDialog returns an empty placeholder and
 * onStart dismisses it.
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

public class AddSoftkeyDialog extends DialogFragment {

    public interface AddSoftkeyDialogListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Must be set through setListener before any tap, because both click handlers call it without
     * a null check.
     */
    private AddSoftkeyDialog.AddSoftkeyDialogListener listener;

    private AlertDialog dialog;

    private com.veldadex.mytown.cloud.model.Option model;

    private com.dorlelia.mytown.databinding.SoftkeyDialogBaseBinding binding;

    private Activity activity;

    /**
     * Leaves activity and model null. The fragment manager uses this constructor when it recreates
     * the fragment, so such an instance takes the placeholder branch in onCreateDialog.
     */
    public AddSoftkeyDialog() {

    }

    private void onCancelClick(View v) {
        listener.onCancel();
    }

    private void onConfirmClick(View v) {
        listener.onConfirm();
    }


    /**
     * Depends on binding, so it may only run after the inflate in onCreateDialog.
     */
    private void setupViews() {
        binding.textOne.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419459404666861076L)));
        binding.titleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419459370307122708L)));
        binding.textTwo.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419459327357449748L)));
        binding.textThree.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419459284407776788L)));
        binding.cancelButton.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419459241458103828L)));
        binding.okayButton.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419459207098365460L)));

        binding.okayButton.setOnClickListener(this::onCancelClick);
        binding.cancelButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onCreateDialog has already assigned dialog by this point; the placeholder built for a
        // null activity is dismissed here instead of staying on screen.
        if (activity == null) {
            dialog.dismiss();
            return;
        }
        // 300 dp is converted to pixels and truncated by the int cast; the height follows the
        // content.
        dialog.getWindow().setLayout((int) DisplayScaler.dpToPx(300.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419459473386337812L));
            dialog = new AlertDialog.Builder(getActivity()).create();
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with no parent and not attached, since builder.setView attaches the root view
        // itself.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_add_softkey, null, false);
        binding.setSoftkey(model);

        setupViews();

        builder.setView(binding.getRoot());


        dialog = builder.create();
        return dialog;
    }



    public void setListener(AddSoftkeyDialogListener listener) {this.listener = listener;}

    public AddSoftkeyDialog(Activity activity, com.veldadex.mytown.cloud.model.Option model) {
        this.activity = activity;
        this.model = model;
    }
}
