/*
 * Shows one household key's details and status, and lets the user delete the key, cancel its
 * subscription or go to payment to extend it. onResume reads the key's identity from the intent in
 * one of three forms, hides the content behind a loading spinner and syncs households. Once the
 * sync completes, loadHousehold resolves the household and the key again from the repository,
 * bindKeyViews fills the screen, and showKeyStatus chooses one status view. The delete and cancel
 * requests go through the cloud client, and their handlers either navigate away or restart this
 * screen; onPause cancels every running request.
 */
package com.dorlelia.mytown.ui.key;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.ui.dialog.DeleteSoftkeyDialog;
import com.dorlelia.mytown.ui.dialog.InactiveFailDialog;
import com.dorlelia.mytown.ui.dialog.InactiveSoftkeyDialog;
import com.dorlelia.mytown.ui.dialog.NetworkDialog;
import com.dorlelia.mytown.ui.household.HouseholdMainActivity;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.databinding.SoftkeyBaseBinding;
import com.google.gson.JsonObject;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Key2;

import java.io.IOException;

import org.joda.time.format.DateTimeFormat;

import retrofit2.HttpException;
import retrofit2.Response;

public class SoftkeyActivity extends AppCompatActivity {

    /**
     * These fields are package-visible so the injector can assign them: cloudService sends the
     * delete and payment-cancel requests, userSession supplies the device UUID,
     * householdRepository syncs and looks up households, and householdNames holds the stored
     * household names.
     */
    CloudSession cloudService;
    KeyStoreManager userSession;
    BackupManager householdRepository;
    AppPreferences householdNames;

    private final String tag = app.ble.scan.StringTable.resolveName(1419441644977092116L);

    /**
     * The resolved models that every view method reads; both are null until loadHousehold
     * succeeds, unless the intent passed them as serialized extras.
     */
    private Household household;
    private Key2 softKey;

    /**
     * Set when the screen was opened by the action intent or the type extra; back navigation then
     * leads to the household main screen instead of the key list.
     */
    private boolean fromHouseholdFlow = false;
    /**
     * Receiver id from the type-based intent; loadHousehold turns it into a household with
     * findHouseholdByReceiver and takes the device UUID as the key owner.
     */
    private String pendingHouseholdId;
    /**
     * householdId and userId are the lookup ids that loadHousehold uses after each sync; userId
     * selects the key within the household.
     */
    private String householdId;
    private String userId;
    private SoftkeyBaseBinding binding;

    /**
     * Holds every running subscription so that onPause can cancel them together; clear, unlike
     * dispose, leaves the container usable for the next onResume.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override protected void onCreate(Bundle instance) {
        // Injection runs before super.onCreate, so the dependency fields are already set when
        // later lifecycle steps use them.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(instance);
    }

    @Override protected void onPause() {
        super.onPause();
        // Cancels the sync and any delete or cancel request, so their handlers do not run while
        // the screen is paused; onResume starts a new sync.
        disposables.clear();
    }

    @SuppressLint("CheckResult")
    @Override protected void onResume() {
        super.onResume();
        // The layout is inflated on every resume, so each return to this screen rebuilds the views
        // and loads the key again from scratch.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_softkey);

        setLoading(true);
        Intent intent = getIntent();
        if (intent == null) {
            openHouseholdMain();
            return;
        }
        // The key is given either by ids in an action intent, by a pending household id, or as serialized objects
        if (intent.getAction() != null && intent.getAction().equals(app.ble.scan.StringTable.resolveName(1419441451703563796L))) {
            fromHouseholdFlow = true;
            householdId = intent.getStringExtra(app.ble.scan.StringTable.resolveName(1419441258430035476L));
            userId = intent.getStringExtra(app.ble.scan.StringTable.resolveName(1419441185415591444L));
        } else {
            String type = getIntent().getStringExtra(app.ble.scan.StringTable.resolveName(1419441138170951188L));
            if (type != null && type.equals(app.ble.scan.StringTable.resolveName(1419441116696114708L))) {
                fromHouseholdFlow = true;
                pendingHouseholdId = getIntent().getStringExtra(app.ble.scan.StringTable.resolveName(1419441099516245524L));
            } else {
                // The serialized household and key supply only their UUIDs here; since householdId
                // and userId are now set, loadHousehold replaces both objects with fresh
                // repository copies after the sync.
                household = (Household) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419441060861539860L));
                softKey = (Key2) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419441017911866900L));
                householdId = household.getUuid().toString();
                userId = softKey.getUuid().toString();
            }
        }
        // loadHousehold runs on the main thread and only once the sync has completed; any sync
        // error goes to onLoadError instead.
        disposables.add(householdRepository.syncHouseholds()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(this::loadHousehold, this::onLoadError));
    }

    /**
     * Relaunches this screen with the current household and key as serialized extras. The new
     * instance takes the extras branch of onResume and reloads both after a new sync, and because
     * it starts with fromHouseholdFlow false, back then leads to the key list.
     */
    private void restartActivity() {
        Intent intent = new Intent(getApplicationContext(), SoftkeyActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419441060861539860L), household);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419441017911866900L), softKey);
        finish();
        startActivity(intent);
    }

    /**
     * Replaces the default back behavior: it goes to the household main screen when the screen was
     * opened through the household flow, and to the key list otherwise.
     */
    @Override public void onBackPressed() {
        if (fromHouseholdFlow) {
            openHouseholdMain();
        } else {
            openKeyList();
        }
    }

    /**
     * Picks exactly one status view by priority: the key's own subscription first, then
     * household-level payment on a type-two contract, then the remaining days. For an unsubscribed
     * key without household payment, 45 remaining days gives showUnsubscribedOver, 10 gives
     * showUnsubscribed, and -1 gives showExpired.
     */
    private void showKeyStatus() {
        final int leftDay = softKey.getRemainingDays();

        if (softKey.isSubscribed()) {
            if (softKey.isDuplicateSubscribed()) {
                showDuplicateSubscribed();
            } else {
                showSubscribed();
            }
        } else if (household.getTown().isTypeTwoContract() && household.isSubscribed()) { // 가구에 결제가 되어있는 경우
            showHouseholdSubscribed();
        } else if (leftDay < 0) {
            showExpired(); // 기간 만료된 경우
        } else if (leftDay < 31) {
            showUnsubscribed();
        } else {     // 유효키인데 30일 초과한 경우
            showUnsubscribedOver();
        }
    }

    /**
     * Must run only after household and softKey are set, because every step reads them. It binds
     * the key model, applies the fonts, fills the registration line, shows the status, and enables
     * the back and delete controls.
     */
    private void bindKeyViews() {
        binding.setModel(softKey);
        binding.titleTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419441000731997716L)));
        binding.deleteBtnTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440957782324756L)));
        binding.descriptionTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440923422586388L)));
        binding.subscribedErrorTv1.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440880472913428L)));
        binding.subscribedErrorTv2.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440837523240468L)));
        binding.unsubscribedErrorTv1.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440794573567508L)));
        binding.unsubscribedErrorTv2.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440751623894548L)));
        binding.statusTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440708674221588L)));
        binding.registerInfoTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440682904417812L)));
        // The registration line fills softkey_register_info_text with the registration date,
        // printed with a fixed pattern, and the registrar name.
        binding.registerInfoTv.setText(String.format(getString(R.string.softkey_register_info_text),
                DateTimeFormat.forPattern(app.ble.scan.StringTable.resolveName(1419440657134614036L)).print(softKey.getRegisteredAt()), softKey.getRegistrar()));

        binding.subscribeEnableDateTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440609889973780L)));
        binding.extendBtnTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440566940300820L)));
        binding.cancelBtnTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419440532580562452L)));

        showKeyStatus();

        binding.backBtn.setVisibility(View.VISIBLE);
        binding.backBtnTouchFrame.setClickable(true);
        binding.backBtnTouchFrame.setOnClickListener(this::onBackClicked);

        binding.deleteBtnTv.setVisibility(View.VISIBLE);
        binding.deleteBtnTouchFrame.setClickable(true);
    }

    /**
     * A duplicate subscription shows the error block and also the cancel button, which leads to
     * the cancel flow.
     */
    private void showDuplicateSubscribed() {
        binding.descriptionTv.setText(
                Html.fromHtml(String.format(getString(R.string.softkey_household_duplicate_subscribed_text), softKey.getAlias())));
        binding.subscribedErrorTv1.setText(getString(R.string.softkey_duplicate_subscribed_error_text));
        binding.subscribedErrorLayout.setVisibility(View.VISIBLE);
        binding.cancelBtnTv.setVisibility(View.VISIBLE);
    }

    /**
     * An expired key shows its expiry date in the text, the expired label, and the extend button,
     * which opens PayInfoActivity through extend.
     */
    private void showExpired() {
        binding.descriptionTv.setText(Html.fromHtml(String.format(getString(R.string.softkey_expired_text), softKey.getAlias(),
                DateTimeFormat.forPattern(app.ble.scan.StringTable.resolveName(1419440403731543572L)).print(softKey.getValidDate()))));
        binding.expiredTv.setVisibility(View.VISIBLE);
        binding.extendBtnTv.setVisibility(View.VISIBLE);
    }

    /**
     * Only the description changes, so the cancel and extend buttons stay hidden from the loading
     * state for a key covered by household payment.
     */
    private void showHouseholdSubscribed() {
        binding.descriptionTv.setText(
                Html.fromHtml(String.format(getString(R.string.softkey_household_subscribed_text), softKey.getAlias())));
    }

    /**
     * A subscribed key always gets the cancel button; isPaid additionally shows the subscribed
     * error block.
     */
    private void showSubscribed() {
        binding.descriptionTv.setText(Html.fromHtml(String.format(getString(R.string.softkey_subscribed_text), softKey.getAlias())));
        binding.cancelBtnTv.setVisibility(View.VISIBLE);

        if (softKey.isPaid()) {
            binding.subscribedErrorTv1.setText(getString(R.string.softkey_subscribed_error_text));
            binding.subscribedErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills softkey_unsubscribed_text with the alias, the formatted valid date and the remaining
     * day count, in that order.
     */
    private void showUnsubscribed() {
        binding.descriptionTv.setText(Html.fromHtml(
                String.format(getString(R.string.softkey_unsubscribed_text), softKey.getAlias(),
                        DateTimeFormat.forPattern(app.ble.scan.StringTable.resolveName(1419440498220824084L)).print(softKey.getValidDate()),
                        softKey.getRemainingDays())));
        binding.extendBtnTv.setVisibility(View.VISIBLE);
    }

    private void showUnsubscribedOver() {
        binding.descriptionTv.setText(Html.fromHtml(
                String.format(getString(R.string.softkey_unsubscribed_over_text), softKey.getAlias(),
                        DateTimeFormat.forPattern(app.ble.scan.StringTable.resolveName(1419440450976183828L)).print(softKey.getValidDate()))));

        // For any contract type other than 1, shows the remaining days minus 30 in
        // softkey_subscribe_enable_date_text; for example, 45 remaining days gives 15.
        if (household.getTown().getContractType() != 1) {
            binding.subscribeEnableDateTv.setText(String.format(getString(R.string.softkey_subscribe_enable_date_text),
                    softKey.getRemainingDays() - 30));
            binding.subscribeEnableDateTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loading hides the card text and both action buttons and starts the spinning icon. Ending
     * loading restores only the card text and leaves button visibility to the status methods.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.cardTextLayout.setVisibility(View.GONE);
            binding.cancelBtnTv.setVisibility(View.GONE);
            binding.extendBtnTv.setVisibility(View.GONE);
            binding.loadingIcon.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.rotate));
            binding.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            binding.cardTextLayout.setVisibility(View.VISIBLE);
            binding.loadingIcon.setAnimation(null);
            binding.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog cannot be cancelled, and confirming it closes it and shows a toast.
     * commitAllowingStateLoss lets the dialog be added even after the activity state has been
     * saved.
     */
    private void showInactiveFailDialog() {
        final InactiveFailDialog dialog = new InactiveFailDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(() -> onInactiveFailConfirmed(dialog));
        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag())
                .commitAllowingStateLoss();
    }

    private void onInactiveFailConfirmed(InactiveFailDialog dialog) {
        dialog.dismiss();
        Toast.makeText(this, R.string.softkey_payment_ask_text, Toast.LENGTH_SHORT).show();
    }

    private void showNetworkDialog() {
        final NetworkDialog dialog = new NetworkDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(() -> onNetworkDialogConfirmed(dialog));
        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag())
                .commitAllowingStateLoss();
    }

    /**
     * Confirming the network dialog leaves the screen by the same route as back.
     */
    private void onNetworkDialogConfirmed(NetworkDialog dialog) {
        dialog.dismiss();
        onBackPressed();
    }

    /**
     * Shows loading, then asks the cloud to delete this key from the household; the result arrives
     * on the main thread at onKeyDeleted or onKeyDeleteError.
     */
    private void requestDeleteKey() {
        setLoading(true);
        disposables.add(cloudService.getCloudClient()
                .deleteHouseholdKey(household.getUuid().toString(), softKey.getUuid().toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(this::onKeyDeleted, this::onKeyDeleteError));
    }

    /**
     * CLEAR_TOP removes the activities above an existing key-list instance in the task, this
     * screen included.
     */
    private void openKeyList() {
        Intent intent = new Intent(this, KeyListActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419453670885520916L), household);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * These flags start the household main screen in a fresh task, dropping this screen and
     * everything else in the old task.
     */
    private void openHouseholdMain() {
        Intent intent = new Intent(this, HouseholdMainActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Cancels the key's payment on the server; the dialog's confirm callback in cancel has already
     * switched loading on.
     */
    private void requestInactivate() {
        disposables.add(cloudService.getCloudClient()
                .deleteKeyPayment(household.getUuid().toString(), softKey.getUuid().toString())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onInactivated, this::onInactivateError));
    }

    /**
     * Only a 2xx response is handled here; any other response is thrown as HttpException. A string
     * field of the JSON body is compared with the device UUID: when they match, the app returns to
     * the household main screen, and otherwise a toast names the alias and the key list opens.
     */
    private void onKeyDeleted(Response response) {
        if (response.isSuccessful()) {
            setLoading(false);

            JsonObject responseJson = (JsonObject) response.body();
            String uuid = responseJson.get(app.ble.scan.StringTable.resolveName(1419440115968734740L)).getAsString();
            /* If this device's own key was deleted, drop the stored household name */
            if (uuid.equals(userSession.getDeviceUuid().toString())) {
                householdNames.removeValue(household.getUuid().toString());
                openHouseholdMain();
            } else {
                Toast.makeText(this, softKey.getAlias() + app.ble.scan.StringTable.resolveName(1419440098788865556L), Toast.LENGTH_SHORT).show();
                openKeyList();
            }
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * A network failure shows the network dialog and keeps this screen; any other failure shows a
     * delete-error toast and opens the key list.
     */
    private void onKeyDeleteError(Throwable error) {
        timber.log.Timber.e(error, app.ble.scan.StringTable.resolveName(1419440193278146068L));
        setLoading(false);

        if (error instanceof IOException) {
            showNetworkDialog();
        } else {
            Toast.makeText(getApplicationContext(), R.string.appkey_delete_error_message, Toast.LENGTH_SHORT)
                    .show();
            openKeyList();
        }
    }

    /**
     * A successful cancel restarts this screen, so the key is reloaded with its new status; a
     * non-2xx response is thrown as HttpException.
     */
    private void onInactivated(Response response) {
        if (response.isSuccessful()) {
            setLoading(false);
            Toast.makeText(getApplicationContext(), R.string.appkey_inactive_success_message, Toast.LENGTH_SHORT).show();
            restartActivity();
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * An HttpException shows the cancel button again, since the loading state hid it, and opens
     * the fail dialog; a network error shows the network dialog; any other error only shows a
     * toast and stays on this screen.
     */
    private void onInactivateError(Throwable error) {
        timber.log.Timber.e(error, app.ble.scan.StringTable.resolveName(1419440051544225300L));
        setLoading(false);

        if (error instanceof IOException) {
            showNetworkDialog();
        } else if (error instanceof HttpException) {
            binding.cancelBtnTv.setVisibility(View.VISIBLE);
            showInactiveFailDialog();
        } else {
            Toast.makeText(getApplicationContext(), R.string.general_error_message, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Resolves the household and the key after the sync, in this order: the pending receiver id
     * first, then the household id, then the key by userId. Any step that finds nothing shows the
     * already-deleted message and goes to the household main screen, so bindKeyViews runs only
     * when both are set.
     */
    private void loadHousehold() {
        if (pendingHouseholdId != null) {
            household = householdRepository.findHouseholdByReceiver(pendingHouseholdId);
            if (household == null) {
                Toast.makeText(getApplicationContext(), R.string.already_deleted_household, Toast.LENGTH_SHORT).show();
                openHouseholdMain();
                return;
            }
            householdId = household.getUuid().toString();
            userId = userSession.getDeviceUuid().toString();
        }

        // The household id, whether it came from the intent or was just resolved above, is looked
        // up again so the latest synced copy is used.
        if (householdId != null) {
            household = householdRepository.findHouseholdById(householdId);
        }
        if (household == null) {
            Toast.makeText(getApplicationContext(), R.string.already_deleted_household, Toast.LENGTH_SHORT).show();
            openHouseholdMain();
            return;
        }

        if (userId != null) {
            softKey = household.findKey(userId);
        }
        if (softKey == null) {
            Toast.makeText(getApplicationContext(), R.string.already_deleted_household, Toast.LENGTH_SHORT).show();
            openHouseholdMain();
            return;
        }

        bindKeyViews();
        setLoading(false);
    }

    /**
     * A network error shows the network dialog and stays on this screen. A NullPointerException
     * shows the already-deleted message, and any other error shows a general error; in both of
     * those cases the screen then leaves by the same route as back.
     */
    private void onLoadError(Throwable error) {
        timber.log.Timber.e(error, app.ble.scan.StringTable.resolveName(1419439965644879380L));
        setLoading(false);
        if (error instanceof IOException) {
            showNetworkDialog();
            return;
        } else if (error instanceof NullPointerException) {
            Toast.makeText(getApplicationContext(), R.string.appkey_already_deleted_message, Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(getApplicationContext(), R.string.general_error_message, Toast.LENGTH_SHORT)
                    .show();
        }
        if (fromHouseholdFlow) {
            openHouseholdMain();
        } else {
            openKeyList();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Asks for confirmation first; only the dialog's onConfirm switches loading on and sends the
     * cancel request.
     */
    @SuppressLint("CheckResult")
    public void cancel(View v) {
        final InactiveSoftkeyDialog dialog = new InactiveSoftkeyDialog(this, softKey);
        dialog.setListener(new InactiveSoftkeyDialog.InactiveSoftkeyDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();

                setLoading(true);
                requestInactivate();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag())
                .commitAllowingStateLoss();
    }

    /**
     * The delete request starts from the dialog's onCancel callback; onConfirm only closes the
     * dialog.
     */
    @SuppressLint("CheckResult")
    public void deleteKey(View v) {
        final DeleteSoftkeyDialog dialog = new DeleteSoftkeyDialog(this, softKey);
        dialog.setListener(new DeleteSoftkeyDialog.DeleteSoftkeyDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();

                requestDeleteKey();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag())
                .commitAllowingStateLoss();
    }

    /**
     * Opens PayInfoActivity with the current household and key as serialized extras; this screen
     * stays on the back stack.
     */
    @SuppressLint("CheckResult")
    public void extend(View view) {
        Intent intent = new Intent(this, PayInfoActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419442667179308564L), household);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419442684359177748L), softKey);
        startActivity(intent);
    }

}
