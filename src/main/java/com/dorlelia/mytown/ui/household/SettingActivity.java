/*
 * Settings screen that controls a softkey service in two ways. The core switch either stops the
 * service, followed by a 30-second lock, or reloads the controller. A manual open runs the service
 * for five seconds. Both timers survive a restart, because their start times are stored in
 * AppPreferences and onCreate recomputes the remaining seconds. Each countdown is a Runnable that
 * rechecks the clock and reposts itself every second until it runs out. A version check runs on an
 * I/O thread, and its result or failure then styles the labels, wires the core switch and shows
 * the update state.
 */
package com.dorlelia.mytown.ui.household;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.ui.setting.FaqDialog;
import com.dorlelia.mytown.ui.setting.InfoDialog;
import com.dorlelia.mytown.ui.setting.TermsDialog;
import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.databinding.SettingsBinding;
import com.google.gson.JsonObject;
import com.kakao.util.exception.KakaoException;

import dagger.android.support.DaggerAppCompatActivity;

import retrofit2.HttpException;
import retrofit2.Response;

public class SettingActivity extends DaggerAppCompatActivity {

  /**
   * Delay in ms before the core status message fades out.
   */
  private final int intervalMs = 1000;
  private final Handler uiHandler = new Handler();
  /**
   * Holds the version-check subscription; it is cleared in onDestroy, so no result arrives after
   * the activity is gone.
   */
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * Length of a manual open in ms, which getManualCountdown turns into 5 seconds.
   */
  private final int timeoutMs = 5000;
  /**
   * Package-private so that SettingActivityInjector can assign these dependencies.
   */
  CloudSession apiClient;
  SoftkeyServiceController controller;
  AppPreferences prefs;
  BackupManager appConfig;
  /**
   * coreHandler drives the core lock countdown and is created in onCreate.
   */
  ConfigManager householdRepository; private Handler coreHandler;
  private Runnable coreTimerTask;
  private Runnable manualTask;
  private Handler manualHandler;
  /**
   * The time the core switch was last turned off, restored from prefs; the 30-second lock runs
   * from here.
   */
  private long coreStartTime;
  /**
   * The time the manual open started, restored from prefs; a value of 0 makes the manual countdown
   * report 0.
   */
  private long manualStartTime;
  private boolean coreEnabled;
  /**
   * Stops open from starting a second manual run while one is active.
   */
  private boolean manualRunning;
  private SettingsBinding binding;

  /**
   * Runs only after the version check ends, so the back action, the core switch listener and a
   * resumed core countdown are wired here. A null version shows an error text. Otherwise, a server
   * version at or below 37, the value checkVersion sends, reads as latest and hides the update
   * button. A higher version shows the server's text and an update button that opens the app
   * store.
   */
  private void showVersionInfo(JsonObject version) {
    binding.divider.setOnClickListener(this::onBackClick);

    binding.sixteenthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450647228544532L)));

    binding.thirteenthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450604278871572L)));

    binding.twelfthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450582804035092L)));

    binding.sixthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450548444296724L)));

    binding.versionLabel.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450514084558356L)));
    binding.versionLabel.setText(String.format(getString(R.string.setting_version_format), app.ble.scan.StringTable.resolveName(1419450471134885396L)));

    binding.versionStatusText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450492609721876L)));

    binding.coreStatusText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450445365081620L)));

    binding.seventhTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450411005343252L)));

    binding.fifteenthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450389530506772L)));

    binding.titleTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450355170768404L)));

    binding.fourteenthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450333695931924L)));

    binding.thirdTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450312221095444L)));

    binding.fourthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450277861357076L)));

    binding.tenthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450243501618708L)));

    binding.fifthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450209141880340L)));

    // The switch is checked before the listener is attached, so restoring the state does not run
    // onCoreSwitchChanged.
    binding.coreSwitch.setChecked(coreEnabled);
    binding.coreSwitch.setOnCheckedChangeListener(this::onCoreSwitchChanged);
    // Restarts the lock display if the switch was turned off less than 30 seconds ago.
    if (getCoreCountdown() > 0) {
      startCoreCountdown();
    }

    binding.eighthTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419450174782141972L)));

    if (version == null) {
      binding.versionStatusText.setText(getResources().getString(
          R.string.setting_check_version_error_message));
    } else {
      int currVersion = version.get(app.ble.scan.StringTable.resolveName(1419433656337921556L)).getAsInt();
      if (currVersion <= 37) {
        binding.versionStatusText.setText(
            getApplicationContext().getString(R.string.latest_version));
        binding.updateButton.setVisibility(View.GONE);
      } else {
        binding.versionStatusText.setText(
            String.format(
                getApplicationContext().getString(R.string.setting_need_update),
                version.get(app.ble.scan.StringTable.resolveName(1419450075997894164L)).getAsString()));

        Typeface typeface = FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419449990098548244L));
        binding.updateButton.setTypeface(typeface);
        binding.updateButton.setOnClickListener(this::openAppStore);
        binding.updateButton.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Fades the message in over 100 ms, makes it visible when the fade ends, and schedules
   * hideCoreStatus after intervalMs.
   */
  private void showCoreStatus(boolean enabled) {
    // Animation 진행합니다.
    binding.coreStatusText.animate()
        .alpha(1.0f)
        .setDuration(100)
        .setListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.coreStatusText.setVisibility(View.VISIBLE);
              }
            });
    binding.coreStatusText.setText(
        getResources()
            .getString(
                enabled
                    ? R.string.setting_use_sofkteycore
                    : R.string.setting_stop_sofkteycore));
    uiHandler.postDelayed(this::hideCoreStatus, intervalMs);
  }

  /**
   * Returns the seconds left in the 30-second lock, truncated: switched off 12.5 s ago gives 30 -
   * 12 = 18. With coreStartTime 0, the elapsed time is huge and the result is far below zero.
   */
  private int getCoreCountdown() {
    return 30 - (int) ((System.currentTimeMillis() - coreStartTime) / 1000L);
  }

  /**
   * Returns 0 when no manual open was recorded; otherwise 5 minus the whole elapsed seconds, e.g.
   * a start 2.3 s ago gives 5 - 2 = 3.
   */
  private int getManualCountdown() {
    return (manualStartTime == 0)
        ? (int) manualStartTime
        : timeoutMs / 1000
        - (int) ((System.currentTimeMillis() - manualStartTime) / 1000);
  }

  /**
   * Builds a request from string-table keys and the constant 37, which showVersionInfo compares
   * against the reply. It sends the request on an I/O thread and handles the outcome on the main
   * thread.
   */
  private void checkVersion() {
    JsonObject param = new JsonObject();
    param.addProperty(app.ble.scan.StringTable.resolveName(1419433896856090132L), app.ble.scan.StringTable.resolveName(1419433858201384468L));
    param.addProperty(app.ble.scan.StringTable.resolveName(1419433823841646100L), 37);
    disposables.add(
        apiClient
            .getCloudClient()
            .checkVersion(param)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
            .subscribe(
                this::onVersionResponse,
                this::onVersionError));
  }

  /**
   * A non-2xx reply is thrown as an HttpException. RxJava's lambda subscriber passes an exception
   * thrown here to onVersionError, so the screen is still set up.
   */
  private void onVersionResponse(Response response) {
    if (!response.isSuccessful()) {
      throw new HttpException(response);
    } else {
      showVersionInfo((JsonObject) response.body());
    }
  }

  /**
   * Logs the failure and sets up the screen with a null version, which shows the version-check
   * error text.
   */
  private void onVersionError(Throwable throwable) {
    timber.log.Timber.e(throwable, app.ble.scan.StringTable.resolveName(1419449290018878996L));
    showVersionInfo(null);
  }

  /**
   * Ticks once a second while a manual open runs. At 0 or below it stops the service and hands
   * both controls back.
   */
  private void updateManualCountdown() {
    if (getManualCountdown() <= 0) {
      manualHandler.removeCallbacksAndMessages(null);
      controller.stopService();
      manualRunning = false;
      binding.manualOpenButton.setEnabled(true);
      binding.manualOpenButton.setText(getString(R.string.setting_manual_open));
      binding.coreSwitch.setEnabled(true);
    } else {
      binding.manualOpenButton.setText(getString(R.string.setting_manual_open_processing));
      // open runs the first tick at once, so the counts go 5, 4, 3, 2, 1, and the service stops on
      // the tick about 5 s after the start.
      manualHandler.postDelayed(manualTask, 1000);
    }
  }

  /**
   * Keeps ticking while the count is 0 or more and ends at -1, so 0 stays on screen for a second.
   * At the end it hides the countdown text, shows the switch again and enables manual open.
   */
  private void updateCoreCountdown() {
    int countdown = getCoreCountdown();
    if (countdown < 0) {
      coreHandler.removeCallbacksAndMessages(null);
      binding.coreTimeoutText.setVisibility(View.GONE);
      binding.coreSwitch.setVisibility(View.VISIBLE);
      binding.manualOpenButton.setEnabled(true);
    } else {
      binding.coreTimeoutText.setText(String.format(getString(R.string.setting_core_timeout), countdown));
      coreHandler.postDelayed(coreTimerTask, 1000);
    }
  }

  private void onBackClick(View view) {
    onBackPressed();
  }

  /**
   * Persists the new state so onCreate can restore it. Turning off stops the service and stores
   * the time, which starts the 30-second lock. Turning on reloads the controller only when towns
   * exist, and disables manual open while the core runs.
   */
  private void onCoreSwitchChanged(CompoundButton compoundButton, boolean checked) {
    coreEnabled = checked;
    showCoreStatus(checked);
    prefs.setCoreEnabled(coreEnabled);
    if (!coreEnabled) {
      timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419449457522603540L));
      controller.stopService();
      // Core Timer Start...
      coreStartTime = System.currentTimeMillis();
      prefs.setCoreStopTime(coreStartTime);
      startCoreCountdown();
    } else {
      timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419449371623257620L));
      if (!householdRepository.hasNoTowns()) {
        controller.reload(true);
      }
      binding.manualOpenButton.setEnabled(false);
    }
  }

  /**
   * Opens the store entry built from a string-table prefix plus this app's package name. If no
   * activity can handle it, the error is logged and a toast is shown.
   */
  private void openAppStore(final View v) {
    try {
      String packageName = getApplicationContext().getPackageName();
      Intent intent =
          new Intent(
              app.ble.scan.StringTable.resolveName(1419449826889790996L), Uri.parse(app.ble.scan.StringTable.resolveName(1419449710925674004L) + packageName));
      startActivity(intent);
    } catch (ActivityNotFoundException exception) {
      timber.log.Timber.e(app.ble.scan.StringTable.resolveName(1419449620731360788L), exception);
      Toast.makeText(
          this, R.string.setting_activity_not_found_exception, Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * Fades the message out over 300 ms and removes it from the layout when the fade ends.
   */
  private void hideCoreStatus() {
    binding.coreStatusText.animate()
        .alpha(0.0f)
        .setDuration(300)
        .setListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.coreStatusText.setVisibility(View.GONE);
              }
            });
  }

  /**
   * Swaps the switch for the countdown text and runs the first tick at once; updateCoreCountdown
   * then reposts itself.
   */
  private void startCoreCountdown() {
    binding.coreSwitch.setVisibility(View.GONE);
    binding.coreTimeoutText.setVisibility(View.VISIBLE);

    coreTimerTask = () -> updateCoreCountdown();
    coreHandler.post(coreTimerTask);
  }

  /**
   * Opens a chat through PlusFriendService with an id from the string table; a KakaoException is
   * logged and reported with a long toast.
   */
  public void goKakao(View view) {
    try {
      com.kakao.plusfriend.PlusFriendService.getInstance().chat(this, app.ble.scan.StringTable.resolveName(1419449955738809876L));
    } catch (KakaoException exception) {
      timber.log.Timber.e(exception, app.ble.scan.StringTable.resolveName(1419449921379071508L));
      Toast.makeText(
          getApplicationContext(),
          R.string.setting_kakao_chat_fail,
          Toast.LENGTH_LONG)
          .show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Dagger field injection happens inside super.onCreate, so prefs and the other dependencies
    // can be used only after this call.
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.layout_setting);
    coreHandler = new Handler();
    coreStartTime = prefs.getCoreStopTime();
    coreEnabled = prefs.isCoreEnabled();
    manualStartTime = prefs.getCoreOneshotTime();
    manualHandler = new Handler();
    manualTask = () -> updateManualCountdown();

    checkVersion();

    // With the core on, manual open is locked. With the core off and still inside the 30-second
    // lock, the lock display resumes. Otherwise, a manual open still inside its window locks both
    // controls and resumes ticking after one second.
    if (coreEnabled) {
      binding.manualOpenButton.setEnabled(false);
    } else if (getCoreCountdown() > 0) {
      startCoreCountdown();
      binding.manualOpenButton.setEnabled(false);
    } else {
      if (getManualCountdown() > 0) {
        binding.coreSwitch.setEnabled(false);
        binding.manualOpenButton.setEnabled(false);
        binding.manualOpenButton.setText(getString(R.string.setting_manual_open_processing));
        manualHandler.postDelayed(manualTask, 1000);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops the pending version reply and every scheduled tick, so none of them updates the
    // binding after destruction.
    disposables.clear();
    uiHandler.removeCallbacksAndMessages(null);
    coreHandler.removeCallbacksAndMessages(null);
    manualHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Refuses while a manual run is active or when there are no towns. Otherwise it opens the
   * softkey and records the start in prefs so a restarted screen can resume the countdown. It then
   * locks both controls and posts the first tick at once.
   */
  public void open(View view) {
    if (manualRunning) {
      return;
    }
    if (householdRepository.hasNoTowns()) {
      Toast.makeText(
          this, R.string.empty_household_message, Toast.LENGTH_SHORT)
          .show();
      return;
    }
    manualRunning = true;
    controller.openSoftkey();
    manualStartTime = System.currentTimeMillis();
    prefs.setCoreOneshotTime(manualStartTime);
    binding.manualOpenButton.setEnabled(false);
    binding.coreSwitch.setEnabled(false);
    manualHandler.post(manualTask);
  }

  /**
   * Adds the dialog through a transaction that may commit after state is saved. A new fragment's
   * tag is null, so the dialog is added untagged.
   */
  public void showFaq(View view) {
    FaqDialog dialog = new FaqDialog();
    getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
  }

  public void showInfo(View view) {
    InfoDialog dialog = new InfoDialog();
    getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
  }

  public void showTerms(View view) {
    TermsDialog dialog = new TermsDialog();
    getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
  }
}
