/*
 * Shows a swipeable pager of household cards, then applicant detail cards, then a trailing add
 * card, but only once Bluetooth is on and the app is exempt from battery optimization. onResume
 * checks both conditions and starts loadHouseholds, which syncs households and then downloads
 * applicants. Success goes to onDataLoaded and failure to onLoadError; both rebuild the screen
 * through refreshContent, which calls setupPager and then layoutPager. onActivityResult records
 * that a system prompt was already shown, so the next onResume shows a blocking dialog instead of
 * prompting again. The visible page index is read from preferences in onCreate and written back in
 * onDestroy.
 */
package com.dorlelia.mytown.ui.household;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.databinding.AbstractViewPagerBinding;
import com.dorlelia.mytown.fcm.TokenUploader;
import com.dorlelia.mytown.ui.SplashActivity;
import com.dorlelia.mytown.ui.dialog.BluetoothDialog;
import com.dorlelia.mytown.ui.dialog.PasskeyDialog;
import com.dorlelia.mytown.ui.dialog.WhiteListDialog;
import com.dorlelia.mytown.ui.visit.VisitActivity;
import com.google.gson.Gson;
import com.veldadex.mytown.cloud.model.Applicant;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.net.ConnectionSettings;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.HttpException;

public class HouseholdMainActivity extends DaggerAppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Request code for the battery settings screen. As a final int set from a constant, it can
     * serve as a case label in onActivityResult.
     */
    private final int batteryRequestCode = 2;

    TokenUploader fcmRegistrar;
    BackupManager repository;
    CloudSession dataStore;
    KeyStoreManager userProfile;
    ConfigManager networkState;
    AppPreferences preferences;
    SoftkeyServiceController viewController;
    Gson gson;

    /**
     * Holds the load subscription. onPause clears it, so a sync result that arrives after the
     * activity is paused is dropped rather than delivered.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Read from the launching intent in onCreate and passed unchanged to viewController.reload
     * after every load, whether it succeeded or failed.
     */
    private boolean fromNotification = false;
    /**
     * Index of the visible page. setupPager resets it to 0 when it no longer fits the rebuilt
     * fragment list.
     */
    private int currentPosition = 0;
    private Household selectedHousehold;

    private AbstractViewPagerBinding binding;
    private HouseholdPagerAdapter pagerAdapter;
    private final List<Fragment> fragments = new ArrayList<>();

    private ObservableBoolean loadingFlag;
    private ObservableBoolean controlsEnabled;
    /**
     * Seconds shown on the layout while parking controls are locked; it is refreshed once per
     * second by countdownTask.
     */
    private ObservableInt countdownSeconds;

    private Handler handler;
    private Runnable countdownTask;

    private BluetoothAdapter bluetoothAdapter;
    private PowerManager powerManager;

    /**
     * Set in onActivityResult after the system Bluetooth prompt returns. It makes the next
     * onResume show BluetoothDialog instead of prompting again.
     */
    private boolean bluetoothPromptShown;
    /**
     * Set after the battery settings screen returns and cleared by the white-list dialog's primary
     * button, so requestBatteryOptimization can open that screen again.
     */
    private boolean batteryPromptShown;

    /**
     * The dialog can't be cancelled and its listener finishes the activity.
     * commitAllowingStateLoss lets it be added even when called from onActivityResult, after state
     * may have been saved.
     */
    private void showBluetoothDialog() {
        BluetoothDialog dialog = new BluetoothDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(this::finish);
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * Shown only for an HTTP 410 load error. Its listener routes through logoutToSplash, which
     * stops the service and clears local data.
     */
    private void showPasskeyDialog() {
        PasskeyDialog dialog = new PasskeyDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(()-> logoutToSplash(dialog));
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    private void showWhiteListDialog() {
        WhiteListDialog dialog = new WhiteListDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(new WhiteListDialog.WhiteListListener() {
            @Override
            public void onPrimary() {
                // The flag must be cleared first, or requestBatteryOptimization would return at
                // once because onActivityResult set it.
                batteryPromptShown = false;
                dialog.dismiss();
                requestBatteryOptimization();
            }

            @Override
            public void onSecondary() {
                finish();
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()). commitAllowingStateLoss();
    }

    /**
     * Marks loading, then runs syncHouseholds followed by downloadApplicants on the io scheduler.
     * Results are delivered on the main thread, so both handlers may touch views.
     */
    @SuppressLint("CheckResult")
    private void loadHouseholds() {
        loadingFlag.set(true);
        disposables.add(repository
                .syncHouseholds()
                .andThen(repository.downloadApplicants())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(this::onDataLoaded, this::onLoadError));
    }

    /**
     * Locks the controls, seeds the displayed value and posts countdownTask, which reschedules
     * itself every second until the window has passed.
     */
    private void startCountdown() {
        controlsEnabled.set(false);
        countdownSeconds.set(getRemainingSeconds());
        handler.post(countdownTask);
    }

    private void enableControls() {
        controlsEnabled.set(true);
    }

    /**
     * Counts down a 30-second window from ConnectionSettings.timeoutMillis, where 0 means no
     * timestamp. For a timestamp 12,500 ms ago: 12500 / 1000 truncates to 12, so the result is 30
     * - 12 = 18. After 30 s the value turns negative, which is why callers test for <= 0.
     */
    private int getRemainingSeconds() {

        if (ConnectionSettings.timeoutMillis == 0) {
            return 0;
        }

        return 30 - (int) ((System.currentTimeMillis() - ConnectionSettings.timeoutMillis) / 1000);
    }

    private boolean isBatteryOptimizationIgnored() {

        timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419452197711738388L), powerManager.isPowerSaveMode());

        // isIgnoringBatteryOptimizations exists only from API 23, so older devices count as
        // exempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(getPackageName());
    }

    private boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    private boolean isBluetoothDialogShown() {
        // Pending transactions run first, so a dialog just added with commitAllowingStateLoss is
        // found and not added a second time.
        getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BluetoothDialog) {
                return true;
            }
        }
        return false;
    }

    private void logoutToSplash(PasskeyDialog dialog) {

        viewController.stopService();
        repository.clear();

        dialog.dismiss();

        Intent intent = new Intent(this, SplashActivity.class);
        // These flags start SplashActivity in a fresh task, so Back can't return to this
        // signed-out screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Rebuilds the pager from the fresh data. The service is then stopped when there are no towns
     * and reloaded otherwise.
     */
    private void onDataLoaded() {

        refreshContent();

        if (networkState.hasNoTowns()) {
            viewController.stopService();
        }
        else {
            viewController.reload(fromNotification);
        }
    }

    private void onLoadError(Throwable error) {

        timber.log.Timber.e(error, app.ble.scan.StringTable.resolveName(1419452077452654100L));

        // A 410 response only opens the passkey dialog. No backup is loaded and the pager is not
        // rebuilt.
        if (error instanceof HttpException && ((HttpException) error).code() == 410) {
            showPasskeyDialog();
            return;
        }

        if (error instanceof IOException) {
            Toast.makeText(getApplicationContext(), R.string.notification_error_network, Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(getApplicationContext(), R.string.general_error_message, Toast.LENGTH_SHORT).show();
        }

        // For other errors, data is loaded from the repository's backups and the screen is rebuilt
        // from it, with the same service decision as a successful load.
        repository.loadBackups();
        refreshContent();

        if (networkState.hasNoTowns()) {
            viewController.stopService();
        }
        else {
            viewController.reload(fromNotification);
        }
    }

    /**
     * Opens the system battery-optimization screen for this package. It is skipped below API 23,
     * after the screen has already been shown, or when the app is already exempt. The result
     * returns under batteryRequestCode.
     */
    @SuppressLint("BatteryLife")
    private void requestBatteryOptimization() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (batteryPromptShown || isBatteryOptimizationIgnored()) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(app.ble.scan.StringTable.resolveName(1419452708812846612L));
        intent.setData(Uri.parse(app.ble.scan.StringTable.resolveName(1419452476884612628L) + getPackageName()));

        startActivityForResult(intent, batteryRequestCode);
    }

    private void setupPager() {

        /*
         * 取得主要 Activity 所有 Fragment，取出後從 Activity 移除。
         */

        if (binding.pager.getAdapter() == null) {

            // On the first call the pager has no adapter. Fragments still held by the manager,
            // such as those restored after the activity was recreated, are removed so they aren't
            // mixed into the new pages.
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getFragments().size() > 0) {
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                for (Fragment fragment : fm.getFragments()) {
                    fragmentTransaction.remove(fragment);
                }

                fragmentTransaction.commit();

                binding.pager.setAdapter(new HouseholdPagerAdapter(getSupportFragmentManager(), new LinkedList<Fragment>()));
            }
        }
        else {
            // On a rebuild the old listener is dropped, since this activity is added again below
            // and would otherwise get every page event twice.
            binding.pager.clearOnPageChangeListeners();
        }

        /*
         * 產生 ViewPager 適配器設定給 ViewPager。
         */

        fragments.clear();
        // Page order is households, then applicants, then the add card. With 2 households and 1
        // applicant, pages 0–1 are households, page 2 is the applicant and page 3 is add.
        for (Household household : repository.getHouseholds()) {
            HouseholdFragment fragment = new HouseholdFragment();
            // Each household card gets the device UUID and the string stored in preferences under
            // that household's UUID.
            fragment.initialize(this,
                    userProfile.getDeviceUuid(),
                    preferences.getStringValue(household.getUuid().toString()));

            fragment.setHousehold(household);
            fragments.add(fragment);
        }

        for (Applicant applicant : repository.getApplicants()) {
            ApplicantDetailFragment fragment = new ApplicantDetailFragment();
            fragment.initialize(this, applicant);
            fragments.add(fragment);
        }

        fragments.add(new HouseholdAddFragment());

        pagerAdapter = new HouseholdPagerAdapter(getSupportFragmentManager(), fragments);

        binding.pager.addOnPageChangeListener(this);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setPageTransformer(false, new PageScaleTransformer(binding.pager));
        // Keeps at most 3 pages alive on each side. With 4 fragments this is min(4, 3) = 3.
        binding.pager.setOffscreenPageLimit(Math.min(fragments.size(), 3));
        // A saved index past the end falls back to the first page. For example, a saved 5 with 4
        // pages becomes 0.
        currentPosition = currentPosition < fragments.size() ? currentPosition : 0;
        binding.pager.setCurrentItem(currentPosition);
    }

    /**
     * Takes the first repository household as selectedHousehold, rebuilds and resizes the pager,
     * then binds the current page. For an add or applicant page the entity is cleared. For a
     * household in a town with parking, controls unlock at once on API 26+ or after the window has
     * passed; otherwise the countdown starts. The loading flag is cleared on both paths.
     */
    private void refreshContent() {

        if (!repository.hasNoHouseholds()) {
            selectedHousehold = repository.getHouseholds().get(0);
        }

        binding.setText(preferences.getStringValue(app.ble.scan.StringTable.resolveName(1419452816187029012L)));

        setupPager();
        layoutPager();

        Fragment fragment = pagerAdapter.getItem(currentPosition);
        if (fragment instanceof HouseholdAddFragment || fragment instanceof ApplicantDetailFragment) {
            binding.setEntity(null);
            loadingFlag.set(false);
            return;
        }

        binding.setEntity(selectedHousehold);

        if (selectedHousehold.getTown().hasParking()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || getRemainingSeconds() <= 0) {
                enableControls();
            }
            else {
                startCountdown();
            }
        }

        loadingFlag.set(false);
    }

    /**
     * Makes the pager 66% of the screen width in height, with side padding set to half the
     * remaining width so neighbouring cards peek in. At 1080 px wide: height (int)712.8 = 712, and
     * margin (int)367.2 / 2 = 183.
     */
    private void layoutPager() {

        Resources resources = getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        double width = metrics.widthPixels * 0.66;
        int margin = (int)(metrics.widthPixels - width) / 2;

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                (int)width);

        params.topToBottom = binding.guideline.getId();
        binding.pager.setLayoutParams(params);
        binding.pager.setPadding(margin, 0, margin, 0);
    }

    public void goElevator(View view) {
        Intent intent = new Intent(this, ElevatorMonitoringActivity.class);
        // Passes the household of the current page, as set by refreshContent or onPageSelected.
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419452751762519572L), selectedHousehold);
        startActivity(intent);
    }

    public void goParking(View view) {
        Intent intent = new Intent(this, ParkingActivity.class);
        // ParkingActivity reads this household back using the same string-table key.
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419452794712192532L), selectedHousehold);
        startActivity(intent);
    }

    public void goSetting(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void goSos(View view) {
        startActivity(new Intent(this, EmergencyActivity.class));
    }

    public void goVisit(View view) {
        startActivity(new Intent(this, VisitActivity.class));
    }

    /*
     * ViewPager.OnPageChangeListener implementations
     */

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Records the position so onDestroy can persist it. Any page that is not an add or applicant
     * card is cast to HouseholdFragment, so a new page type must be handled before that cast.
     */
    @Override
    public void onPageSelected(int position) {

        currentPosition = position;
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment instanceof HouseholdAddFragment || fragment instanceof ApplicantDetailFragment) {
            binding.setEntity(null);
            return;
        }

        HouseholdFragment householdFragment = (HouseholdFragment) fragment;
        selectedHousehold = householdFragment.getHousehold();

        binding.setEntity(selectedHousehold);

        if (selectedHousehold.getTown().hasParking()) {

            try {
                // Shows the car icon when the household has parking data and the family icon
                // otherwise. A NullPointerException from the fragment's binding chain is logged
                // and leaves the icon as it was.
                householdFragment.getBinding().rightIcon.setImageResource(
                        selectedHousehold.getParkingData() != null
                                ? R.drawable.icon_car : R.drawable.icon_fam);
            }
            catch (NullPointerException error) {
                timber.log.Timber.e(error);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Request 1 is the Bluetooth enable prompt from onResume. The flag is set whatever the
            // result, so a refusal leads to BluetoothDialog now and on later resumes.
            case 1:

                bluetoothPromptShown = true;

                if (resultCode == RESULT_OK) {
                    return;
                }

                timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419452438229906964L));

                showBluetoothDialog();
                break;

            case batteryRequestCode:

                // If the user came back without granting the exemption, the white-list dialog
                // offers to retry or to leave the activity.
                batteryPromptShown = true;

                if (isBatteryOptimizationIgnored()) {
                    return;
                }

                timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419452343740626452L));

                showWhiteListDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419453357352908308L));

        // The observables are bound before any data arrives: controls start enabled, the countdown
        // at 30 and loading as true.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_main);

        controlsEnabled = new ObservableBoolean(true);

        countdownSeconds = new ObservableInt(30);

        loadingFlag = new ObservableBoolean(true);
        binding.setFirstObservable(loadingFlag);
        binding.setSecondObservable(controlsEnabled);
        binding.setVisitList(countdownSeconds);

        currentPosition = preferences.getIntValue(app.ble.scan.StringTable.resolveName(1419452098927490580L));
        fromNotification = getIntent().getBooleanExtra(app.ble.scan.StringTable.resolveName(1419453228503889428L), false);

        bluetoothAdapter = ((BluetoothManager) getSystemService(app.ble.scan.StringTable.resolveName(1419453198439118356L))).getAdapter();
        powerManager = (PowerManager) getSystemService(app.ble.scan.StringTable.resolveName(1419453155489445396L));

        // With no arguments, Handler binds to the main thread's looper, so countdownTask can
        // update bound observables directly.
        handler = new Handler();
        countdownTask = new Runnable() {
            @Override
            public void run() {

                // Stops once the remainder reaches 0 or below, clearing every pending tick before
                // enabling controls.
                if (getRemainingSeconds() <= 0) {
                    handler.removeCallbacksAndMessages(null);
                    enableControls();
                    return;
                }

                countdownSeconds.set(getRemainingSeconds());
                handler.postDelayed(this, 1000);
            }
        };

        // Fetches a token only while none has been uploaded, so later launches skip the request.
        if (!fcmRegistrar.hasUploadedToken()) {
            fcmRegistrar.fetchToken();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Drops any pending countdown tick so it can't fire after the activity is gone, then saves
        // the page index for the next onCreate.
        handler.removeCallbacksAndMessages(null);
        preferences.putIntValue(app.ble.scan.StringTable.resolveName(1419452098927490580L), currentPosition);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // clear disposes the subscriptions but keeps the container usable, so the next onResume
        // can add a new load.
        disposables.clear();
    }

    @Override
    protected void onResume() {

        super.onResume();

        timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419453129719641620L));

        // Data loads only when both conditions hold. The branches below handle whichever one is
        // missing.
        if (isBluetoothEnabled() && isBatteryOptimizationIgnored()) {
            loadHouseholds();
        }

        if (isBluetoothEnabled()) {
            requestBatteryOptimization();
        }
        else if (bluetoothPromptShown) {
            // After a refused prompt the blocking dialog appears on every resume, unless an
            // instance is already attached.
            if (!isBluetoothDialogShown()) {
                showBluetoothDialog();
            }
        }
        else {
            Intent intent = new Intent(app.ble.scan.StringTable.resolveName(1419453022345459220L));
            startActivityForResult(intent, 1);
        }
    }
}
