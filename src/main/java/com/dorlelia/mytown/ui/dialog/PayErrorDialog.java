/*
 * Shows a platform AlertDialog with a title, a caller-supplied message and an OK button, without a
 * custom layout or fixed width. Pressing OK reopens SoftkeyActivity with the household, door key
 * and payment code read from PayActivity's static fields, shows a short toast and closes the
 * dialog. The two-argument constructor supplies the context and message. Without a context, an
 * empty dialog is built and closed in onStart.
 */
package com.dorlelia.mytown.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.ui.key.PayActivity;
import com.dorlelia.mytown.ui.key.SoftkeyActivity;

public class PayErrorDialog extends DialogFragment {

    private AlertDialog dialog;
    private Context context;
    private String message;

    /**
     * The dialog parameter shadows the field, so the dismiss at the end closes the dialog whose
     * button was pressed.
     */
    private void onOkClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(getContext(), SoftkeyActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419441060861539860L), PayActivity.household);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419441017911866900L), PayActivity.doorKey);
        // The payment code travels under the literal key "index", unlike the first two extras
        // whose keys come from StringTable.
        intent.putExtra("index", PayActivity.paymentCode);
        // With CLEAR_TOP, any activities above an existing SoftkeyActivity in the task are removed
        // so that instance is brought back.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        Toast.makeText(getContext(), R.string.pay_error_message, Toast.LENGTH_SHORT)
                .show();
        dialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the empty placeholder dialog is stored, so this closes it
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (context == null) {
            return dialog = new AlertDialog.Builder(getContext()).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // message may be null; the dialog is then shown with only the title and button.
        builder.setTitle(getString(R.string.pay_error_popup_title))
                .setMessage(message)
                .setPositiveButton(getString(R.string.okay), this::onOkClick);
        // Returned without being stored in the field, which is why onStart's null check leaves
        // this dialog open.
        return builder.create();
    }

    /**
     * Framework recreation goes through here, leaving context null and producing the empty dialog.
     */
    public PayErrorDialog() {

    }

    public PayErrorDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }
}
