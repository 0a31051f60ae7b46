/*
 * Lets the user change the elevator and elevator-floor options of their own key in a household,
 * then saves them to the cloud. onCreate reads the household from the intent, finds the key for
 * this device and copies its two flags into local fields. The two switches edit those fields and
 * keep them consistent, so the floor option is only on while the elevator option is on. Saving
 * compares the fields with the stored key and sends a request only when they differ; leaving with
 * unsaved differences opens a dialog that either saves or discards.
 */
package com.dorlelia.mytown.ui.key;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.ElevatorSettingBinding;
import com.dorlelia.mytown.ui.dialog.ElevatorDialog;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.google.gson.JsonObject;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Key2;

import java.io.IOException;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import retrofit2.HttpException;
import retrofit2.Response;

public class ElevatorSettingActivity extends AppCompatActivity {

    /**
     * Holds the pending save request; it is cleared in onDestroy so a late reply does not run the
     * handlers on a destroyed activity.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    @Inject
    KeyStoreManager userSession;
    @Inject
    CloudSession apiClientProvider;
    /**
     * Working copies of the key's two flags; any difference between these and userKey counts as an
     * unsaved change.
     */
    private boolean elevatorEnabled;
    private boolean elevatorFloorEnabled;
    private Household household;
    private Key2 userKey;
    private ElevatorSettingBinding binding;

    /**
     * A non-2xx reply becomes an HttpException instead of a success, so only a successful save
     * shows the toast and closes the screen.
     */
    private void handleSaveResponse(Response response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        Toast.makeText(this, R.string.elevator_setting_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void handleSaveError(Throwable error) {
        timber.log.Timber.e(error, "Change elevator option failed");
        if (error instanceof IOException) {
            Toast.makeText(this, R.string.notification_error_network, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.elevator_setting_fail, Toast.LENGTH_SHORT).show();
        }
        // Puts the switches back to the stored key values; the listeners are attached by now, so
        // they fire and reset both working flags, leaving no unsaved change.
        refreshToggles();
    }

    private void onElevatorToggled(CompoundButton compoundButton, boolean value) {
        elevatorEnabled = value;
        // Turning the elevator off also turns the floor option off
        if (!elevatorEnabled && elevatorFloorEnabled) {
            // Unchecking the floor switch fires onFloorToggled, which clears elevatorFloorEnabled
            // as well.
            binding.firstSwitch.setChecked(false);
        }
    }

    private void onFloorToggled(CompoundButton compoundButton, boolean value) {
        elevatorFloorEnabled = value;
        // The floor option needs the elevator option on
        if (elevatorFloorEnabled && !elevatorEnabled) {
            // Checking the elevator switch fires onElevatorToggled, which sets elevatorEnabled, so
            // both flags end up on.
            binding.secondSwitch.setChecked(true);
        }
    }

    private void onSaveClicked(View view) {
        saveSettings();
    }

    private void refreshToggles() {
        // secondSwitch shows the elevator flag and firstSwitch the floor flag, the same mapping
        // the listeners in initViews use.
        binding.secondSwitch.setChecked(userKey.isUseElevator());
        binding.firstSwitch.setChecked(userKey.isUseElevatorFloor());
    }

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.layout_elevator_setting);
        binding.setActivity(this);
        binding.setElevator(household);
        // Runs before the listeners are attached, so setting the initial state does not call the
        // toggle handlers.
        refreshToggles();
        binding.secondSwitch.setOnCheckedChangeListener((compoundButton, value) -> onElevatorToggled(compoundButton, value));
        binding.firstSwitch.setOnCheckedChangeListener((compoundButton, value) -> onFloorToggled(compoundButton, value));
        binding.titleTv.setTypeface(FontCache.getTypeface("demilight"));
        binding.settingTv.setTypeface(FontCache.getTypeface("bold"));
        binding.secondLabel.setTypeface(FontCache.getTypeface("regular"));
        binding.firstLabel.setTypeface(FontCache.getTypeface("regular"));
        binding.okayBtnTv.setTypeface(FontCache.getTypeface("regular"));
        binding.settingsLayout.setOnClickListener(view -> onSaveClicked(view));
    }

    /**
     * Shown when leaving with unsaved changes: confirm saves, and the screen closes only if the
     * save succeeds; cancel closes and drops the changes.
     */
    private void showDiscardDialog() {
        ElevatorDialog dialog = new ElevatorDialog(this);
        dialog.setCancelable(true);
        dialog.setListener(new ElevatorDialog.ElevatorDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                saveSettings();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                finish();
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved; in that case the dialog may not be restored.
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    public void saveSettings() {
        // Example: the key is stored with elevator on and floor off, and the user turns the
        // elevator off, so changed is true and the body becomes {"elevator": false,
        // "elevator_floor": false}. With no difference, onBackPressed also finds nothing changed
        // and closes the screen normally.
        boolean changed = userKey.isUseElevator() != elevatorEnabled ||
                userKey.isUseElevatorFloor() != elevatorFloorEnabled;
        if (!changed) {
            onBackPressed();
            return;
        }
        JsonObject item = new JsonObject();
        item.addProperty("elevator", elevatorEnabled);
        item.addProperty("elevator_floor", elevatorFloorEnabled);

        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the toasts and switch updates must happen.
        disposables.add(
                apiClientProvider.getCloudClient().updateHouseholdKey(household.getUuid().toString(), userSession.getDeviceUuid().toString(), item)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> handleSaveResponse(response),
                                error -> handleSaveError(error)
                        )
        );
    }

    @Override
    public void onBackPressed() {
        // Uses the same change test as saveSettings; any difference routes the back press through
        // the save-or-discard dialog.
        boolean changed = userKey.isUseElevator() != elevatorEnabled ||
                userKey.isUseElevatorFloor() != elevatorFloorEnabled;
        if (changed) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so userSession and apiClientProvider are set before they are used
        // below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Uses the same extra key that KeyListActivity.openElevatorSettings writes.
        household = (Household) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419443148215645716L));
        // The key is looked up by this device's UUID, and both working flags start from it.
        userKey = household.findKey(userSession.getDeviceUuid().toString());
        elevatorEnabled = userKey.isUseElevator();
        elevatorFloorEnabled = userKey.isUseElevatorFloor();
        initViews();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
