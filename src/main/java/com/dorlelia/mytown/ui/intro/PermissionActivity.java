/*
 * Step-by-step gate for Bluetooth and location access. checkPermissions tests the requirements in
 * a fixed order and starts exactly one request for the first that is missing, then sets requesting
 * so no second request overlaps. onActivityResult and onRequestPermissionsResult clear the flag on
 * success and call checkPermissions again, so the chain advances one step per grant. A denial
 * instead shows a dialog or moves to PermissionDeniedActivity. When every step passes, the
 * auto-revoke check picks the next screen: PermissionRevokeActivity, or the household or auth
 * screen depending on the stored key store.
 */
package com.dorlelia.mytown.ui.intro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.PermissionBaseBinding;
import com.dorlelia.mytown.ui.auth.AuthRequestActivity;
import com.dorlelia.mytown.ui.dialog.BluetoothDialog;
import com.dorlelia.mytown.ui.dialog.BluetoothPermissionDialog;
import com.dorlelia.mytown.ui.dialog.GpsDialog;
import com.dorlelia.mytown.ui.household.HouseholdMainActivity;
import com.dorlelia.mytown.auth.BluetoothLocationChecker;
import com.dorlelia.mytown.crypto.CertificateHelper;

import dagger.android.support.DaggerAppCompatActivity;

public class PermissionActivity extends DaggerAppCompatActivity {

    /**
     * Five distinct codes. Both result callbacks switch on them to know which step answered, so
     * each value must stay unique.
     */
    private final int requestEnableCode = 12432;
    private final int requestBluetoothCode = 12433;
    private final int requestLocationCode = 12434;
    private final int requestBackgroundLocationCode = 12435;
    private final int requestActivityRecognitionCode = 12436;

    /**
     * Injected by PermissionActivityInjector during DaggerAppCompatActivity's onCreate. Every
     * check in checkPermissions reads it, so it must be set before the first button tap.
     */
    BluetoothLocationChecker permissionChecker;
    /**
     * Used only for the key-store lookup that chooses the next screen.
     */
    Context context;

    /**
     * True while a permission prompt, system intent or dialog is outstanding. checkPermissions
     * returns at once while it is set, so repeated taps don't stack requests. Each success path
     * clears it before re-running the checks.
     */
    private boolean requesting;

    /**
     * Clears the task and starts the denied screen, which then re-checks location access on each
     * resume.
     */
    private void startPermissionDeniedScreen() {
        Intent intent = new Intent(this, PermissionDeniedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Builds the intent from a string-table action and a URI made of a string-table prefix plus
     * this package name.
     */
    private void openAppDetailsSettings() {
        Intent intent = new Intent(app.ble.scan.StringTable.resolveName(1419446077383341588L))
                .setData(Uri.parse(app.ble.scan.StringTable.resolveName(1419445879814845972L) + getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Bound to the permission button in onCreate. It re-runs the chain, which does nothing while
     * requesting is still true.
     */
    private void onRetryClicked(View view) {
        checkPermissions();
    }

    /**
     * Shown when the Bluetooth permission request is denied. Both buttons clear requesting.
     * Confirm opens the app's settings screen; cancel finishes this activity.
     */
    private void showBluetoothPermissionDialog() {
        BluetoothPermissionDialog permissionDialog = new BluetoothPermissionDialog(this);
        permissionDialog.setCancelable(false);
        permissionDialog.setListener(new BluetoothPermissionDialog.BluetoothPermissionDialogListener() {
            @Override
            public void onConfirm() {
                requesting = false;
                permissionDialog.dismiss();

                openAppDetailsSettings();
            }

            @Override
            public void onCancel() {
                requesting = false;
                permissionDialog.dismiss();

                finish();
            }
        });

        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, as can happen when a result callback arrives late. The dialog may then be lost on
        // restore.
        getSupportFragmentManager().beginTransaction().add(permissionDialog, permissionDialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * Shown when the user declines to turn Bluetooth on. Its only listener finishes the activity,
     * and requesting stays true.
     */
    private void showBluetoothDialog() {
        BluetoothDialog bluetoothDialog = new BluetoothDialog(this);
        bluetoothDialog.setCancelable(false);
        bluetoothDialog.setListener(this::finish);

        getSupportFragmentManager().beginTransaction().add(bluetoothDialog, bluetoothDialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * Confirm clears requesting and launches the string-table action. Nothing here calls
     * checkPermissions, so after confirm the chain moves on only when the button is tapped again.
     * Cancel finishes the activity.
     */
    private void showGpsDialog() {
        GpsDialog gpsDialog = new GpsDialog(this);
        gpsDialog.setCancelable(false);
        gpsDialog.setListener(new GpsDialog.GpsDialogListener() {
            @Override
            public void onConfirm() {
                gpsDialog.dismiss();
                requesting = false;

                Intent intent = new Intent(app.ble.scan.StringTable.resolveName(1419448718788228628L));
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                gpsDialog.dismiss();

                finish();
            }
        });

        getSupportFragmentManager().beginTransaction().add(gpsDialog, gpsDialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * Order: Bluetooth permissions, Bluetooth on, GPS on, coarse location, fine location,
     * background location, then auto-revoke. Each failing step returns right after starting its
     * request. Example: permissions granted but Bluetooth off passes the first test and starts the
     * enable intent with code 12432.
     */
    public void checkPermissions() {
        if (requesting) return;

        if (!permissionChecker.hasBluetoothPermissions()) {
            requesting = true;
            // Three permissions are asked for at once, but only the first entry of the result
            // decides what happens next.
            ActivityCompat.requestPermissions(this,
                        new String[]{
                                app.ble.scan.StringTable.resolveName(1419447507607451156L),
                                app.ble.scan.StringTable.resolveName(1419447361578563092L),
                                app.ble.scan.StringTable.resolveName(1419447194074838548L)
                        }, requestBluetoothCode);
            return;
        }

        if (!permissionChecker.isBluetoothEnabled()) {
            requesting = true;
            Intent intent = new Intent(app.ble.scan.StringTable.resolveName(1419447035161048596L));
            startActivityForResult(intent, requestEnableCode);
            return;
        }

        if (!permissionChecker.isGpsEnabled()) {
            requesting = true;
            showGpsDialog();
            return;
        }

        if (!permissionChecker.hasCoarseLocationPermission()) {
            requesting = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            app.ble.scan.StringTable.resolveName(1419446829002618388L),
                            app.ble.scan.StringTable.resolveName(1419446648613991956L)
                    }, requestLocationCode);
            return;
        }

        // Fine location is requested under requestBackgroundLocationCode, and background location
        // below under requestActivityRecognitionCode. The result switch keys on these codes, so
        // any renaming must change both sides together.
        if (!permissionChecker.hasFineLocationPermission()) {
            requesting = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            app.ble.scan.StringTable.resolveName(1419446476815300116L)
                    }, requestBackgroundLocationCode);
            return;
        }
        if (!permissionChecker.hasBackgroundLocationPermission()) {
            requesting = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            app.ble.scan.StringTable.resolveName(1419446305016608276L)
                    }, requestActivityRecognitionCode);
            return;
        }

        // Reached only when every earlier check passes. A stored key store leads to
        // HouseholdMainActivity, otherwise to AuthRequestActivity. The boolean extra is true
        // either way, and the task is cleared.
        if (permissionChecker.isAutoRevokeAllowed()) {
            // Go to the next screen
            Intent intent = new Intent(this,
                    CertificateHelper.hasStoredKeyStore(context) ?
                            HouseholdMainActivity.class : AuthRequestActivity.class);

            intent.putExtra(app.ble.scan.StringTable.resolveName(1419453228503889428L), true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

        } else {
            // Go to the revoke explanation screen
            Intent intent = new Intent(this, PermissionRevokeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * Handles only the Bluetooth enable result. On success requesting is cleared and the chain
     * moves on to the GPS check. On refusal requesting stays true, and the dialog's only exit
     * finishes the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case requestEnableCode:
                if (resultCode != Activity.RESULT_OK) {
                    // Bluetooth was not enabled
                    showBluetoothDialog();
                } else {
                    requesting = false;
                    checkPermissions();
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_permission);
        // The extra text is shown only on API 29 (Q) and later. On older versions it is removed
        // from the layout.
        binding.alwaysText.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? View.VISIBLE : View.GONE);

        // onCreate doesn't start the chain; the first check runs only when this button is tapped.
        binding.permissionButton.setOnClickListener(this::onRetryClicked);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty array comes back when the request is interrupted. It is ignored, and requesting
        // is cleared so a retry tap can ask again.
        if (grantResults.length == 0) {
            requesting = false;
            return;
        }
        // Logs the first requested permission and whether its result was granted, using labels
        // from the string table.
        timber.log.Timber.e(
                app.ble.scan.StringTable.resolveName(1419448538399602196L),
                permissions[0],
                app.ble.scan.StringTable.resolveName(grantResults[0] == PackageManager.PERMISSION_GRANTED
                        ? 1419448495449929236L : 1419448461090190868L)
        );

        // A request code not listed here leaves requesting set, so later taps are ignored.
        switch (requestCode) {
            case requestBluetoothCode:
                // For the three-permission request only grantResults[0] is read. If only the
                // second or third is denied, this branch still treats the request as granted.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showBluetoothPermissionDialog();
                } else {
                    timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419448431025419796L));
                    requesting = false;
                    checkPermissions();
                }
                break;
            case requestLocationCode:
                // A location denial leaves this flow for the denied screen instead of asking
                // again.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419448284996531732L));
                    // Go to the permission denied screen
                    startPermissionDeniedScreen();
                } else {
                    timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419448164737447444L));
                    requesting = false;
                    checkPermissions();
                }
                break;
            case requestBackgroundLocationCode:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419448031593461268L));
                    // Go to the permission denied screen
                    startPermissionDeniedScreen();
                } else {
                    timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419447919924311572L));
                    requesting = false;
                    checkPermissions();
                }
                break;
            case requestActivityRecognitionCode:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419447795370259988L));
                    // Go to the permission denied screen
                    startPermissionDeniedScreen();
                } else {
                    timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419447657931306516L));
                    requesting = false;
                    checkPermissions();
                }
                break;
        }
    }
}
