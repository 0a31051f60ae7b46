/*
 * Explains the auto-revoke setting and waits until the permission checker reports it allowed. Both
 * onResume and the button test it. When allowed, they go to the household or auth screen based on
 * the stored key store; otherwise the button opens settings for this package.
 */
package com.dorlelia.mytown.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.PermissionRevokeBinding;
import com.dorlelia.mytown.ui.auth.AuthRequestActivity;
import com.dorlelia.mytown.ui.household.HouseholdMainActivity;
import com.dorlelia.mytown.auth.BluetoothLocationChecker;
import com.dorlelia.mytown.crypto.CertificateHelper;

import dagger.android.support.DaggerAppCompatActivity;

public class PermissionRevokeActivity extends DaggerAppCompatActivity {

    BluetoothLocationChecker permissionChecker;
    Context context;

    /**
     * Same destination rule as PermissionActivity: a stored key store leads to
     * HouseholdMainActivity, otherwise AuthRequestActivity. The task is cleared, so this screen
     * can't be returned to.
     */
    private void navigateToNextScreen() {
        Intent intent = new Intent(this,
                CertificateHelper.hasStoredKeyStore(context) ?
                        HouseholdMainActivity.class : AuthRequestActivity.class);

        intent.putExtra(app.ble.scan.StringTable.resolveName(1419453228503889428L), true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Only FLAG_ACTIVITY_NEW_TASK is set, so this activity stays in its task and its onResume
     * re-tests the setting when the user comes back.
     */
    private void openAppSettings() {
        Intent intent = new Intent(app.ble.scan.StringTable.resolveName(1419445321469097492L));
        intent.setData(Uri.parse(app.ble.scan.StringTable.resolveName(1419445123900601876L) + getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Tests the setting again at tap time, so a change made elsewhere since the last resume is
     * picked up.
     */
    private void onSettingsClicked(View view) {
        if (permissionChecker.isAutoRevokeAllowed()) {
            // Go to the next screen
            navigateToNextScreen();

        } else {
            openAppSettings();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionRevokeBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_permission_revoke);
        // API 31 and later shows sub2AboveTv; API 30 shows sub2UnderTv. Below 30 neither branch
        // runs, and layout defaults apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.sub2AboveTv.setVisibility(View.VISIBLE);
            binding.sub2UnderTv.setVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.sub2AboveTv.setVisibility(View.GONE);
            binding.sub2UnderTv.setVisibility(View.VISIBLE);
        }
        binding.btnTv.setOnClickListener(this::onSettingsClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first after onCreate, so a device that already
        // allows it leaves this screen at once.
        if (permissionChecker.isAutoRevokeAllowed()) {
            // Go to the next screen
            navigateToNextScreen();
        }
    }
}
