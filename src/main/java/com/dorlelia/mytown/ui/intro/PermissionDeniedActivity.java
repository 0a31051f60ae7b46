/*
 * Screen shown after a location permission is denied. It sets typefaces and chooses an explanation
 * line by API level. On every resume it re-checks coarse, fine and background location, so
 * returning from the settings screen opened by reset moves the flow on by itself. With all three
 * granted, it goes to the auto-revoke screen or to the next screen, using the same key-store test
 * as PermissionActivity.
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
import com.dorlelia.mytown.databinding.PermissionDeniedBinding;
import com.dorlelia.mytown.ui.auth.AuthRequestActivity;
import com.dorlelia.mytown.ui.household.HouseholdMainActivity;
import com.dorlelia.mytown.auth.BluetoothLocationChecker;
import com.dorlelia.mytown.crypto.CertificateHelper;
import com.dorlelia.mytown.ui.util.FontCache;

import dagger.android.support.DaggerAppCompatActivity;

public class PermissionDeniedActivity extends DaggerAppCompatActivity {

    /**
     * Injected through DaggerAppCompatActivity's onCreate, which always runs before onResume reads
     * it.
     */
    BluetoothLocationChecker permissionChecker;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionDeniedBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_permission_denied);
        binding.titleTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419445841160140308L)));
        binding.tv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419445798210467348L)));
        binding.tv1.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419445763850728980L)));
        binding.tv2.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419445729490990612L)));
        binding.btnTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419445695131252244L)));
        // API 31 and later shows alwaysAndPreciseTv; API 29 to 30 shows alwaysTv. Below 29 neither
        // branch runs, and both views keep their layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.alwaysAndPreciseTv.setVisibility(View.VISIBLE);
            binding.alwaysTv.setVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.alwaysAndPreciseTv.setVisibility(View.GONE);
            binding.alwaysTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419445660771513876L));

        // Only the three location checks gate leaving this screen; Bluetooth and GPS are not
        // re-tested. If any check fails, the screen stays as it is.
        if (permissionChecker.hasCoarseLocationPermission() && permissionChecker.hasFineLocationPermission() && permissionChecker.hasBackgroundLocationPermission()) {

            // Auto-revoke is checked only after location is fully granted, matching the last step
            // of PermissionActivity's chain.
            if (!permissionChecker.isAutoRevokeAllowed()) {
                // Go to the revoke explanation screen
                Intent intent = new Intent(this, PermissionRevokeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                return;
            }

            Intent intent = new Intent(this,
                    CertificateHelper.hasStoredKeyStore(context) ? HouseholdMainActivity.class : AuthRequestActivity.class);

            intent.putExtra(app.ble.scan.StringTable.resolveName(1419453228503889428L), true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * Takes a View so it can act as a click handler. It opens a settings screen for this package,
     * built from a string-table action and URI prefix plus getPackageName.
     */
    public void reset(View view) {
        Intent intent = new Intent(app.ble.scan.StringTable.resolveName(1419445587757069844L))
                .setData(Uri.parse(app.ble.scan.StringTable.resolveName(1419445390188574228L) + getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
}
