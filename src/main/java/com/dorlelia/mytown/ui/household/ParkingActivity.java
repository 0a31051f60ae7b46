/*
 * Runs a short Bluetooth exchange to capture a household's parking data. onResume starts
 * advertising and then a 3000 scan through the two helpers. The first onDeviceFound saves the
 * data's JSON in preferences and closes the screen. The household comes in as a serializable extra
 * under the key HouseholdMainActivity uses. If Bluetooth is off, onCreate requests enabling it.
 * Advertising errors, unsupported hardware or a missing intent close the screen with a toast, and
 * onDestroy stops both the advertiser and the scanner.
 */
package com.dorlelia.mytown.ui.household;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.databinding.ImageTextBaseBinding;
import com.dorlelia.mytown.helper.bluetooth.AdvertiseListener;
import com.dorlelia.mytown.helper.bluetooth.BleAdvertiser;
import com.dorlelia.mytown.helper.bluetooth.BleScanner;
import com.dorlelia.mytown.helper.bluetooth.ScanListener;
import com.dorlelia.mytown.helper.bluetooth.UnsupportedDeviceException;
import com.dorlelia.mytown.ui.dialog.BluetoothDialog;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.ParkingData;

import dagger.android.AndroidInjection;

/**
 * The advertiser callbacks (onStarted, onError, onError2) and the scanner callbacks
 * (onScanStarted, onDeviceFound, onTimeout) both report into this activity.
 */
public class ParkingActivity extends AppCompatActivity implements AdvertiseListener, ScanListener {

    Context context;
    AppPreferences preferences;
    BackupManager repository;
    BleAdvertiser bluetoothConnection;
    BleScanner parkingSession;

    private Household household;

    /*
     * AdvertiseListener 實作
     */

    @Override
    public void onStarted() {
        timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419451334423311892L));
    }

    @Override
    public void onError(int code) {
        // Either advertiser error ends the session: the code is logged, a toast is shown and the
        // screen closes, and onDestroy then stops scanning.
        timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419450844797040148L) + code);
        Toast.makeText(context, R.string.parking_error_message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError2(int code) {
        timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419451132559848980L) + code);
        Toast.makeText(context, R.string.parking_error_message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /*
     * ScanListener 實作
     */

    @Override
    public void onScanStarted() {
        timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419451020890699284L));
    }

    @Override
    public void onDeviceFound(ParkingData data) {

        timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419450943581287956L), data.toJson());
        // Saved under the town's UUID, not the household's, so households in the same town share
        // one value and each find overwrites it.
        preferences.putStringValue(household.getTown().getUuid().toString(), data.toJson());

        finish();
    }

    @Override
    public void onTimeout() {
        // A timeout is only logged. The screen stays open until the user cancels or a device is
        // found.
        timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419451235639064084L));
    }

    public void cancel(View view) {
        finish();
    }

    /*
     * Activity implementations
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 1:

                // Request 1 comes from onCreate. On a refusal, the dialog's listener runs
                // onBackPressed, which leaves this screen.
                if (resultCode == RESULT_OK) {
                    return;
                }

                BluetoothDialog dialog = new BluetoothDialog(this);
                dialog.setCancelable(false);
                dialog.setListener(this::onBackPressed);

                getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate so context, preferences and the Bluetooth helpers
        // are set before any use below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        if (getIntent() == null) {
            Toast.makeText(context, R.string.parking_error_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        household = (Household) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419452794712192532L));

        ImageTextBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_parking);
        binding.subtitleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419451832639518228L)));
        binding.captionText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419451789689845268L)));
        binding.iconImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));

        // When Bluetooth is off, only the enable prompt runs here. The onResume that follows the
        // prompt starts advertising and scanning.
        if (!parkingSession.isBluetoothEnabled()) {
            startActivityForResult(new Intent(app.ble.scan.StringTable.resolveName(1419451755330106900L)), 1);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        bluetoothConnection.stopAdvertising();
        parkingSession.stopScan();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Both helpers must report Bluetooth on, or nothing starts.
        if (!parkingSession.isBluetoothEnabled() || !bluetoothConnection.isBluetoothEnabled()) {
            return;
        }

        // Refuses to start a second session while a scan from an earlier resume is still running.
        if (parkingSession.isScanning()) {
            Toast.makeText(context, R.string.parking_already_running_message, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // If advertising fails with UnsupportedDeviceException the screen closes, so the scan
            // below never starts without advertising.
            bluetoothConnection.startAdvertising((byte) 64, 3000, this);
        }
        catch (UnsupportedDeviceException error) {

            timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419451549171676692L));
            Toast.makeText(this, R.string.bluetooth_unsupport_message, Toast.LENGTH_SHORT).show();
            finish();

            return;
        }

        parkingSession.startScan(3000, this);
    }
}
