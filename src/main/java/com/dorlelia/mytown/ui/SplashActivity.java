/*
 * Splash screen that asks the server for a minimum version and then routes the user onward.
 * onCreate sends the request. The success or error handler either shows an update dialog or, after
 * a 500 ms delay on the handler, runs navigateToStart. That method opens the first screen whose
 * check fails, in the order intro, terms, permissions, auto-revoke; if all pass, it opens the main
 * screen or the auth screen depending on whether a keystore is stored. Every launch from
 * navigateToStart clears the task, and onDestroy cancels the pending request and any delayed
 * navigation.
 */
package com.dorlelia.mytown.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.BluetoothLocationChecker;
import com.dorlelia.mytown.crypto.CertificateHelper;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.ui.auth.AuthRequestActivity;
import com.dorlelia.mytown.ui.dialog.UpdateDialog;
import com.dorlelia.mytown.ui.household.HouseholdMainActivity;
import com.dorlelia.mytown.ui.intro.Intro1Activity;
import com.dorlelia.mytown.ui.intro.PermissionActivity;
import com.dorlelia.mytown.ui.intro.PermissionRevokeActivity;
import com.dorlelia.mytown.ui.intro.TermsActivity;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import logging.support.core.Logger;

import app.ble.scan.StringTable;
import app.scheduler.android.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    @Inject
    Context context;
    @Inject
    BluetoothLocationChecker permissionChecker;
    @Inject
    BackupManager appComponent;
    @Inject
    CloudSession apiService;
    @Inject
    AppPreferences preferenceStore;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread. Every delayed navigation goes through it, so onDestroy can cancel them all at once.
     */
    private final Handler handler = new Handler();
    private final int delayMillis = 500;
    /**
     * HTTP 426 Upgrade Required; only this status forces the update dialog.
     */
    private final int upgradeRequiredCode = 426;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private void navigateToStart() {
        // The intro shows until its last screen clears its flag; the terms flag is cleared
        // here, so the terms must be agreed after the intro.
        if (preferenceStore.getFlag(StringTable.resolveName(1419433789481907732L))) {
            // 처음 1회만 실행
            preferenceStore.putBooleanValue(StringTable.resolveName(1419433737942300180L), false);

            Intent intent = new Intent(this, Intro1Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            return;
        }

        // Shows the terms while the flag cleared in the branch above stays false.
        if (!preferenceStore.getFlag(StringTable.resolveName(1419433737942300180L))) {

            Intent intent = new Intent(this, TermsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            return;
        }

        // All four permissions must be held; lacking any one of them sends the user to the
        // permission screen.
        if (!permissionChecker.hasBluetoothPermissions()
                || !permissionChecker.hasCoarseLocationPermission()
                || !permissionChecker.hasFineLocationPermission()
                || !permissionChecker.hasBackgroundLocationPermission()) {

            // permission check
            Intent intent = new Intent(this, PermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            return;
        }

        // Checked only once every permission above is granted.
        if (!permissionChecker.isAutoRevokeAllowed()) {
            // 자동권한 해지 체크
            Intent intent = new Intent(this, PermissionRevokeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            return;
        }

        // Reached only after the intro, terms, permission and auto-revoke checks all pass.
        boolean hasKeyStore = CertificateHelper.hasStoredKeyStore(context);
        // 저장된 keystore 가 있으면 app main 으로,
        // 없으면 auth page 로 이동
        Intent intent = new Intent(
                this,
                hasKeyStore ?
                        HouseholdMainActivity.class :
                        AuthRequestActivity.class
        );
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * A throw inside the success consumer is routed by RxJava's lambda observer to the error
     * consumer. So an unsuccessful response reaches onVersionError with its status code, and a 426
     * there opens the forced dialog.
     */
    private void onVersionResponse(Response<JsonObject> response) {
        // 최소 버전 응답으로부터 처리한다.

        if (!response.isSuccessful()) {
            // checkVersion 은 실패시 HttpException 이 나와야 한다.
            throw new HttpException(response);
        }

        // 응답 성공시 현재 버전과 최소요구버전을 비교한다.
        int version = response.body()
                .get(StringTable.resolveName(1419433656337921556L))
                .getAsInt();
        // The server's minimum is compared with the same 37 sent in the request body: 37 proceeds
        // to the start screen, while 38 shows an optional update dialog.
        if (version <= 37) {

            // 버전체크 완료 후, 시작 화면으로 이동한다.
            handler.postDelayed(this::navigateToStart, delayMillis);
        } else {
            // 원하는 버전보다 낮다면 업데이트 화면을 보여준다.
            showUpdateDialog(false);
        }
    }

    private void onVersionError(Throwable throwable) {
        Logger.error(throwable, StringTable.resolveName(1419433712172496404L));
        // Only HTTP 426 forces the update; every other failure, network errors included, proceeds
        // after the usual delay.
        if (throwable instanceof HttpException
                && ((HttpException)throwable).code() == upgradeRequiredCode) {
            showUpdateDialog(true);
        } else {
            // 기타 다른 이유의 에러는 대응하지 않는다. 일단 정해진 시간 이후 시작 화면으로 이동한다.
            handler.postDelayed(this::navigateToStart, delayMillis);
        }
    }

    private void showUpdateDialog(boolean mustUpdate) {
        UpdateDialog updateDialog = new UpdateDialog(this, mustUpdate);
        // With cancel disabled, back or outside taps cannot dismiss the dialog, so one of its two
        // callbacks decides what happens next.
        updateDialog.setCancelable(false);
        updateDialog.setForced(mustUpdate);
        updateDialog.setListener(new UpdateDialog.UpdateListener() {

            private void navigateLater() {
                navigateToStart();
            }

            private void exitApp() {
                finish();
            }

            private void navigateAfterError() {
                navigateToStart();
            }

            @Override
            public void onPrimary() {
                // The primary button continues to the start screen after the same 500 ms delay,
                // whatever mustUpdate is.
                handler.postDelayed(this::navigateLater, delayMillis);
            }

            @Override
            public void onSecondary() {
                final String appPackageName = getApplicationContext().getPackageName();
                // A view intent is built from a resolved action and URI prefix plus this package
                // name. If no activity can handle it, a toast shows; a forced update then closes
                // this activity, while an optional one proceeds to the start screen.
                final Intent intent = new Intent(
                        StringTable.resolveName(1419434386482361876L),
                        Uri.parse(StringTable.resolveName(1419434270518244884L)
                                + appPackageName)
                );
                try {
                    startActivity(intent);
                    finish();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(
                            SplashActivity.this, R.string.setting_activity_not_found_exception,
                            Toast.LENGTH_SHORT).show();
                    if (mustUpdate) {
                        handler.postDelayed(this::exitApp, delayMillis);
                    } else {
                        handler.postDelayed(this::navigateAfterError, delayMillis);
                    }
                }
            }
        });

        // commitAllowingStateLoss lets the dialog be added even if the response arrives after
        // onSaveInstanceState, where a plain commit would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .add(updateDialog, updateDialog.getTag())
                .commitAllowingStateLoss();
    }


    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the @Inject fields are set before the rest of
        // the lifecycle reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        Logger.debug(StringTable.resolveName(1419434180323931668L));

        setContentView(R.layout.splash);

        Intent intent = getIntent();
        // For a matching action, the deep link's query parameter is only logged; it does not
        // change where the splash navigates.
        if (intent != null &&
                StringTable.resolveName(1419434107309487636L).equals(intent.getAction())) {
            Uri deepLink = intent.getData();
            if (deepLink != null) {
                String parameter = deepLink.getQueryParameter(StringTable.resolveName(1419433991345370644L));
                Logger.debug(StringTable.resolveName(1419433961280599572L), parameter);
            }
        }

        // The request body carries a resolved constant and the number 37 under resolved keys.
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty(StringTable.resolveName(1419433896856090132L),
                StringTable.resolveName(1419433858201384468L));
        requestBody.addProperty(StringTable.resolveName(1419433823841646100L),
                37);

        // The call runs on the io scheduler and delivers results on the main thread, since both
        // handlers touch the UI. The disposable is kept so that onDestroy can cancel it.
        disposables.add(apiService.getCloudClient()
                .checkVersion(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onVersionResponse(response),
                        error -> onVersionError(error)
                ));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the disposables drops a pending version response, and removing all handler
        // callbacks cancels delayed navigation, so nothing starts an activity after this one is
        // destroyed.
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
