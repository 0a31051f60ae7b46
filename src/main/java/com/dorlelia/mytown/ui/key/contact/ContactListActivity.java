/*
 * Lists the device's phone contacts whose numbers parse as mobile, and filters them by
 * initial-consonant matching after every edit of the search field. The contacts list is shared
 * with the adapter: loadContacts empties and refills it, then notifies the adapter. Picking a row
 * opens a dialog whose callback calls addSoftkey. That sends the number to the cloud client for
 * the household from the launching intent. Success returns to KeyListActivity, and each kind of
 * failure gets its own dialog or message.
 */
package com.dorlelia.mytown.ui.key.contact;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.ContactsBinding;
import com.dorlelia.mytown.ui.dialog.AddSoftkeyDialog;
import com.dorlelia.mytown.ui.dialog.KeyCountLimitDialog;
import com.dorlelia.mytown.ui.dialog.NetworkDialog;
import com.dorlelia.mytown.ui.dialog.SmsDialog;
import com.dorlelia.mytown.ui.key.KeyListActivity;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.ui.util.FontCache;
import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Option;

import dagger.android.AndroidInjection;

import java.io.IOException;
import java.util.LinkedList;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

public class ContactListActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private final int permissionRequestCode = 1;

    @Inject
    CloudSession api;

    @Inject
    AppPreferences settings;

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    /**
     * Holds the subscription made by addSoftkey. onDestroy clears it, which disposes a request
     * still in flight so its callbacks do not run on a destroyed screen.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private ContactsBinding binding;
    /**
     * The adapter reads this same list instance, so loadContacts must refill it in place and then
     * call notifyDataSetChanged rather than replace it.
     */
    private LinkedList<Option> contacts = new LinkedList<>();
    private ContactListAdapter contactAdapter;

    /**
     * Household read once from the launching intent. Its uuid addresses the key request, its town
     * feeds the limit dialog, and it is passed back to KeyListActivity.
     */
    private Household key;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.layout_contacts);

        // Without an intent there is no household to act on, so the screen reports an error and
        // closes; the return skips the rest of setup.
        if (getIntent() == null) {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
            finish();

            return;
        }

        key = (Household) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419443191165318676L));

        setupLayout();

        contactAdapter = new ContactListAdapter(getLayoutInflater(), contacts);
        binding.listView.setAdapter(contactAdapter);
        binding.listView.setOnItemClickListener(this::onContactItemClick);

        // A result of -1 is PackageManager.PERMISSION_DENIED. In that case loading waits for
        // onRequestPermissionsResult; otherwise the full unfiltered list loads now.
        if (ContextCompat.checkSelfPermission(this, app.ble.scan.StringTable.resolveName(1419444578439755284L)) == -1) {
            requestPermission();
        } else {
            loadContacts(null);
        }

        // Each edit reloads from the contacts provider with the field's current text. An emptied
        // field gives the filter "", which containsChosung matches against every name, so the full
        // list comes back.
        binding.contactsInput.addTextChangedListener(new TextWatcher() {

            String filter;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                loadContacts(filter);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposables.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            // An empty grantResults array means the request was cancelled. Both that case and a
            // denial show a message and leave the screen, since nothing can be listed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts(null);
            } else {
                Toast.makeText(this, R.string.permission_contact_message, Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through its own action, which also leaves
     * this screen. commitAllowingStateLoss lets it be added even after the activity state is
     * saved.
     */
    private void showNetworkErrorDialog() {
        final NetworkDialog dialog = new NetworkDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(() -> onNetworkDialogDismiss(dialog));
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * The primary action only closes the dialog; the secondary action closes it and sends the SMS
     * invite to this contact.
     */
    private void showSmsDialog(Option contact) {
        final SmsDialog dialog = new SmsDialog(this, contact);
        dialog.setListener(new SmsDialog.SmsListener() {
            @Override
            public void onPrimary() {
                dialog.dismiss();
            }

            @Override
            public void onSecondary() {
                dialog.dismiss();
                sendSmsInvite(contact);
            }
        });

        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    private void requestPermission() {
        String[] permission = new String[] { app.ble.scan.StringTable.resolveName(1419444436705834516L) };

        ActivityCompat.requestPermissions(this,
                permission,
                permissionRequestCode);
    }

    /**
     * Starts KeyListActivity with CLEAR_TOP first. It then opens a messaging app addressed to the
     * contact's number, with a body made of a stored settings string followed by the sms_text
     * resource. If no app handles the send intent, the error is logged and a toast is shown.
     */
    @SuppressLint("IntentReset")
    private void sendSmsInvite(Option contact) {
        Intent intent = new Intent(this, KeyListActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419453670885520916L), key);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String bodyMessage = settings.getStringValue(app.ble.scan.StringTable.resolveName(1419452816187029012L)) + this.getResources().getString(R.string.sms_text);

        Intent sendIntent = new Intent(app.ble.scan.StringTable.resolveName(1419443917014791700L));
        sendIntent.setData(Uri.parse(app.ble.scan.StringTable.resolveName(1419443801050674708L)));
        sendIntent.setType(app.ble.scan.StringTable.resolveName(1419443770985903636L));
        sendIntent.putExtra(app.ble.scan.StringTable.resolveName(1419443667906688532L), contact.getValue());
        sendIntent.putExtra(app.ble.scan.StringTable.resolveName(1419443633546950164L), bodyMessage);
        startActivity(intent);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException anf) {
            timber.log.Timber.e(anf, app.ble.scan.StringTable.resolveName(1419443594892244500L));
            Toast.makeText(this, R.string.cannot_send_sms, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the list on each call from phone-number rows, reading the two projected columns by
     * index: name first, then number. A row is kept only if both values are non-null and the
     * number parses as mobile. When a keyword is given, containsChosung must also match; both
     * sides are lowercased, which changes only cased letters such as Latin. The provider returns
     * one row per number, so a contact with two mobile numbers appears twice.
     */
    private void loadContacts(String keyword) {
        contacts.clear();

        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = new String[] {
                app.ble.scan.StringTable.resolveName(1419444269202109972L),
                app.ble.scan.StringTable.resolveName(1419444213367535124L)
        };
        String sort = app.ble.scan.StringTable.resolveName(1419444187597731348L);

        Cursor contactsCursor = getContentResolver().query(uri, projection, null, null, sort);

        // moveToFirst is false for an empty result. The cursor is still closed and the adapter
        // notified, so the list shows empty.
        if (contactsCursor.moveToFirst()) {
            do {
                String name = contactsCursor.getString(0);
                String number = contactsCursor.getString(1);
                if (name != null && number != null && isMobileNumber(number)) {
                    if (keyword == null || ChosungMatcher.containsChosung(name.toLowerCase(), keyword.toLowerCase())) {
                        Option contact = new Option(name, number);
                        contacts.add(contact);
                    }
                }
            } while(contactsCursor.moveToNext());
        }
        contactsCursor.close();
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * Parses with a default region, so a number without a country code is read as a number from
     * that region. Only the MOBILE type counts. A number typed FIXED_LINE_OR_MOBILE, or one that
     * fails to parse, returns false.
     */
    private boolean isMobileNumber(String phoneNumber) {
        boolean isMobile = false;

        try {
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(phoneNumber, app.ble.scan.StringTable.resolveName(1419444037273875988L));
            PhoneNumberUtil.PhoneNumberType numberType = phoneNumberUtil.getNumberType(number);

            isMobile = numberType == PhoneNumberUtil.PhoneNumberType.MOBILE;
        } catch (NumberParseException e) {
            // ignore
        }

        return isMobile;
    }

    /**
     * Shows the loading overlay, then sends createHouseholdKey a JSON body with one property, the
     * contact's number, for this household's uuid. The call runs on the io scheduler and delivers
     * on the main thread.
     */
    private void addSoftkey(Option contact) {
        showLoading(true);

        JsonObject json = new JsonObject();
        json.addProperty(app.ble.scan.StringTable.resolveName(1419444294971913748L), contact.getValue());

        disposables.add(api.getCloudClient().createHouseholdKey(key.getUuid().toString(), json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(response -> onAddSoftkeySuccess(contact, response),
                        throwable -> onAddSoftkeyError(contact, throwable)));
    }

    /**
     * A response outside the 2xx range is not treated as success. It is thrown as an HttpException
     * built from the response, before the overlay is hidden.
     */
    private void onAddSoftkeySuccess(Option contact, Response response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }

        showLoading(false);
        Toast.makeText(this, String.format(getString(R.string.add_softkey_complete_message), contact.getLabel()), Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this.getApplicationContext(), KeyListActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419453670885520916L), key);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Logs the error and hides the overlay, then branches. An IOException shows the network
     * dialog, which closes the screen on dismiss. An HttpException is sorted by status code.
     * Anything else shows a general error and goes back.
     */
    private void onAddSoftkeyError(Option contact, Throwable throwable) {
        timber.log.Timber.e(throwable, app.ble.scan.StringTable.resolveName(1419443534762702356L));

        showLoading(false);

        if (throwable instanceof IOException) {
            showNetworkErrorDialog();
        } else if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            // 404 offers an SMS invite to this contact, 406 shows the limit dialog for the
            // household's town, and 409 reports the key as already added. Any other code, such as
            // 500, gets only the log entry and the screen stays open.
            if (error.code() == 404) { // Not Found
                showSmsDialog(contact);
            } else if (error.code() == 406) { // Limit Exceeded
                showKeyCountLimitDialog(key.getTown());
            } else if (error.code() == 409) {
                Toast.makeText(this, this.getResources().getString(R.string.softkey_already_added_message), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    /**
     * position indexes the shared contacts list that the adapter displays, so the tapped row and
     * the contact match.
     */
    private void onContactItemClick(AdapterView<?> parent, View view, int position, long id) {
        showAddSoftkeyDialog(contacts.get(position));
    }

    private void onCancelClick(View view) {
        this.onBackPressed();
    }

    private void onNetworkDialogDismiss(NetworkDialog dialog) {
        dialog.dismiss();
        this.onBackPressed();
    }

    /**
     * Sizes the search field from the screen size in pixels. On a 1080 × 1920 display the margin
     * is (int)(1080 × 0.058) = 62 and the height is (int)(1920 × 0.055) = 105.
     */
    private void setupLayout() {
        int width = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels;

        //TitleText
        binding.titleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419444024388974100L)));

        //BackButton
        binding.backButtonTouchFrame.setOnClickListener(this::onCancelClick);

        //editText
        LinearLayout.LayoutParams layoutParamsEditText = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsEditText.setMargins((int) (width * 0.058), 0, (int) (width * 0.058), 0);
        layoutParamsEditText.gravity = Gravity.CENTER_VERTICAL;
        binding.contactsInput.setLayoutParams(layoutParamsEditText);

        LinearLayout.LayoutParams layoutParamsEditText2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.055));
        layoutParamsEditText2.setMargins(0, 0, (int) (width * 0.058), 0);
        layoutParamsEditText2.gravity = Gravity.CENTER_VERTICAL;
        binding.contactsInput.setLayoutParams(layoutParamsEditText2);
        // The left padding is 18 raw pixels, not scaled by display density.
        binding.contactsInput.setPadding(18, 0, 0, 0);
    }

    private void showLoading(boolean loading) {
        if (loading) {
            binding.loadingIcon.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
            binding.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loadingIcon.setAnimation(null);
            binding.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * onConfirm only closes the dialog. onCancel closes it and calls addSoftkey for the contact,
     * so the request starts only from the cancel callback.
     */
    private void showAddSoftkeyDialog(Option contact) {
        final AddSoftkeyDialog dialog = new AddSoftkeyDialog(this, contact);
        dialog.setListener(new AddSoftkeyDialog.AddSoftkeyDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                addSoftkey(contact);
            }
        });

        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * Its listener only dismisses the dialog, so this screen stays open.
     */
    private void showKeyCountLimitDialog(com.veldadex.mytown.cloud.model.Town townName) {
        KeyCountLimitDialog dialog = new KeyCountLimitDialog(this, townName);
        dialog.setListener(dialog::dismiss);
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

}
