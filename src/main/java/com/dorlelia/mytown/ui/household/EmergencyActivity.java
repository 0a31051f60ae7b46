/*
 * Runs an emergency call as a Bluetooth LE advertisement and shows a live elapsed-time counter.
 * Pressing call checks that Bluetooth is on, starts a one-second tick showing time since the
 * press, and asks BleAdvertiser to advertise. Its callbacks switch the screen between the running
 * and recall layouts, or show an error and leave. Back is ignored while advertising, and both
 * cancel and errors go through that same check. If the user declines to enable Bluetooth, a
 * non-cancelable dialog leads back out.
 */
package com.dorlelia.mytown.ui.household;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import logging.support.core.Logger;
import app.ble.scan.StringTable;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.EmergencyCallBinding;
import com.dorlelia.mytown.helper.bluetooth.BleAdvertiser;
import com.dorlelia.mytown.helper.bluetooth.AdvertiseListener;
import com.dorlelia.mytown.helper.bluetooth.UnsupportedDeviceException;
import com.dorlelia.mytown.ui.dialog.BluetoothDialog;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.ui.util.TimeAgoFormatter;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class EmergencyActivity extends AppCompatActivity implements
        AdvertiseListener {

    private EmergencyCallBinding binding;
    private Handler handler;
    private Runnable tickRunnable;

    /**
     * Time of the latest call press, read by each tick; it stays 0 until the first press, and no
     * tick runs before then.
     */
    private long startTimeMillis = 0;

    @Inject
    Context context;

    @Inject
    BleAdvertiser bluetooth;

    private void initHandlers() {
        handler = new Handler();

        tickRunnable = this::updateElapsedTime;
    }

    /**
     * Each run renders the time since startTimeMillis and reposts itself after 1000 ms, so ticks
     * continue until onDestroy clears the handler.
     */
    private void updateElapsedTime() {
        binding.elapsedTimeText.setText(TimeAgoFormatter.formatTimeAgo(
                this.startTimeMillis));
        handler.postDelayed(tickRunnable, 1000);
    }

    private void navigateBack() {
        this.onBackPressed();
    }

    /**
     * Reached from onTimeout. The call button reappears with recall text so the user can start
     * again, and the spinner animation is cleared.
     */
    private void showRecallingState() {
        binding.titleText.setTextColor(Color.BLACK);
        binding.root.setBackground(null);
        binding.callText.setText(R.string.emergency_recall);
        binding.callButton.setVisibility(View.VISIBLE);
        binding.idleLayout.setVisibility(View.GONE);
        binding.runningLayout.setVisibility(View.GONE);
        binding.recallLayout.setVisibility(View.VISIBLE);
        binding.spinnerImage.setAnimation(null);
    }

    private void showRunningState() {
        binding.titleText.setTextColor(Color.WHITE);
        binding.root.setBackgroundResource(R.drawable.emergency_background);
        binding.callButton.setVisibility(View.GONE);
        binding.idleLayout.setVisibility(View.GONE);
        binding.runningLayout.setVisibility(View.VISIBLE);
        binding.recallLayout.setVisibility(View.GONE);
        binding.spinnerImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
    }

    /**
     * Applies the typefaces, then sets the idle state: idle layout and call button visible,
     * running and recall layouts hidden.
     */
    private void bindViews() {
        binding = DataBindingUtil.setContentView(this,
                R.layout.layout_emergency);
        binding.titleText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454572828653076L)));
        binding.emergencyTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454529878980116L)));
        binding.engTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454499814209044L)));
        binding.subTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454469749437972L)));
        binding.calledSubTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454426799765012L)));
        binding.callText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454392440026644L)));
        binding.callingTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454358080288276L)));
        binding.elapsedTimeText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454328015517204L)));
        binding.calledTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454297950746132L)));
        binding.cancelBtn.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419454267885975060L)));

        binding.titleText.setTextColor(Color.WHITE);
        binding.root.setBackgroundResource(R.drawable.emergency_background);
        binding.callText.setText(R.string.emergency);
        binding.callButton.setVisibility(View.VISIBLE);
        binding.idleLayout.setVisibility(View.VISIBLE);
        binding.runningLayout.setVisibility(View.GONE);
        binding.recallLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields must be injected before super.onCreate, because bluetooth is used in this same
        // method.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        bindViews();
        initHandlers();

        if (!bluetooth.isBluetoothEnabled()) {
            Intent enableBtIntent = new Intent(StringTable.resolveName(1419454778987083284L));
            // Request code 1 is the one onActivityResult checks for the Bluetooth prompt.
            startActivityForResult(enableBtIntent, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops advertising so it does not outlive the screen; clearing the handler stops the tick
        // loop.
        bluetooth.stopAdvertising();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // While advertising, back does nothing. cancel() and onError2 leave through this
        // same method.
        if (bluetooth.isAdvertising()) {
            // Ignore
            return;
        }

        super.onBackPressed();
    }

    // Click handlers
    public void call(View view) {
        // Is BLE enabled
        if (!bluetooth.isBluetoothEnabled()) {
            Intent enableBtIntent = new Intent(StringTable.resolveName(1419454224936302100L));
            startActivityForResult(enableBtIntent, 1);
            // Returns without starting advertising; the user must press call again once Bluetooth
            // is on.
            return;
        }

        // Timer
        handler.removeCallbacks(tickRunnable);
        // The tick is removed before it is reposted, so repeated presses do not stack parallel
        // tick loops.
        handler.postDelayed(tickRunnable, 1000);

        startTimeMillis = System.currentTimeMillis();

        try {
            // The byte 0b10, 5000 and this listener are passed to BleAdvertiser as they are.
            bluetooth.startAdvertising((byte)0b10, 5000,
                    this);
        } catch (UnsupportedDeviceException ex) {
            Logger.logMessage(StringTable.resolveName(1419454018777871892L));
            Toast.makeText(this, R.string.bluetooth_unsupport_message, Toast.LENGTH_SHORT).show();
            // On unsupported hardware the screen closes instead of waiting for callbacks.
            this.finish();
        }
    }

    public void cancel(View view) {
        // Goes through onBackPressed, so cancel does nothing while advertising is on.
        this.onBackPressed();
    }

    // Bluetooth interfaces
    @Override
    public void onStarted() {
        showRunningState();
    }

    @Override
    public void onError2(int errorCode) {
        Logger.logMessage(StringTable.resolveName(1419453804029507092L) + errorCode);

        // Error code 3 gets the already-running message; every other code gets the generic one.
        if (errorCode == 3) {
            Toast.makeText(context, R.string.emergency_already_running_message, Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(context, R.string.emergency_error_message, Toast.LENGTH_SHORT)
                    .show();
        }

        // Leaves through the back path, which still blocks if the advertiser reports that it is
        // advertising.
        this.onBackPressed();
    }

    @Override
    public void onTimeout() {
        showRecallingState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 1:
                // Any result other than RESULT_OK, including the user backing out of the prompt,
                // shows the dialog; its listener goes back.
                if (resultCode != RESULT_OK) {
                    BluetoothDialog dialog = new BluetoothDialog(this);
                    dialog.setCancelable(false);
                    dialog.setListener(this::navigateBack);

                    getSupportFragmentManager().beginTransaction()
                            .add(dialog, dialog.getTag())
                            .commitAllowingStateLoss();
                }
                break;
            default: break;
        }
    }
}
