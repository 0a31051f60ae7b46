package com.dorlelia.mytown.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.h_2;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.o0;
import com.google.gson.m_2;

import app.strings.b_2;

import java.util.Map;

/**
 * Handles incoming push messages (status commands, household sync, link notifications, toasts) and
 * passes refreshed tokens on for upload. The package-private fields below are assigned through
 * ServiceInjector.
 */
public class MyTownFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A fixed id means each new link notification replaces the one already shown instead of adding
     * another.
     */
    private final int notificationId = 1234;

    TokenUploader tokenUploader;

    KeyStoreManager endpoints;

    BackupManager repository;

    CloudSession apiClient;

    ConfigManager sessionManager;

    AppPreferences preferences;

    SoftkeyServiceController appSettings;

    DeviceStatusReporter statusReporter;

    private Handler mainHandler;

    private void showNotification(String title, String text, String url) {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(b_2.a(1419474638915859988L));

        Intent intent = new Intent(b_2.a(1419474583081285140L), Uri.parse(url));
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older releases get FLAG_UPDATE_CURRENT alone.
        if(Build.VERSION.SDK_INT < 23) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        notificationManager.notify(notificationId, new h_2.e_2(this, getString(R.string.default_notification_channel_id))
                 .u(R.drawable.ic_stat)
                .k(title)
                .j(text)
                .w(new h_2.c_2().h(text))
                 .s(1)
                 .i(pendingIntent)
                 .f(false)
                 .b());
    }

    /**
     * Sends one status object tagged with this device's uuid. Success and error both clear the
     * container, so nothing is kept after the single response.
     */
    private void uploadStatus(m_2 statusObject) {
        h.b.a0.b_2 compositeDisposable = new h.b.a0.b_2();
        h.b.a0.c_2 disposable =
                this.apiClient.getCloudClient().a(this.endpoints.getDeviceUuid().toString(), statusObject)
                .n0(h.b.g0.a.c())
                .k0(
                        success -> {
                            if (!compositeDisposable.e()) {
                                compositeDisposable.d();
                            }
                        }, error -> {
                            e.b.a.a.d(error, b_2.a(1419474355448018452L));
                            if (!compositeDisposable.e()) {
                                compositeDisposable.d();
                            }
                        });
        compositeDisposable.c(disposable);
    }

    /**
     * Maps a command name to one status builder. Unrecognised names upload nothing. For the second
     * command, a null package name means a list of Bluetooth apps instead of one app's permission
     * states.
     */
    private void handleCommand(String cmdName, String packageName) {
        if (cmdName.equals(b_2.a(1419474467117168148L))) {
            uploadStatus(statusReporter.buildFullStatus());
        } else if (cmdName.equals(b_2.a(1419474445642331668L))) {
            if (packageName == null) {
                uploadStatus(statusReporter.buildBluetoothAppsStatus());
            } else {
                uploadStatus(statusReporter.buildAppPermissionsStatus(packageName));
            }
        } else if (cmdName.equals(b_2.a(1419474406987626004L))) {
            uploadStatus(statusReporter.buildDeviceStatus());
        }
    }

    /**
     * Runs after a successful household sync. The softkey service is stopped when there are no
     * towns and reloaded otherwise. The container is cleared in both cases.
     */
    private void applyLogSetting(h.b.a0.b_2 compositeDisposable) {
        if(sessionManager.hasNoTowns()) {
            appSettings.stopService();
        }
        else {
            appSettings.reload(true);
        }

        compositeDisposable.d();
    }

    private void showToast(o0 message) {
        Toast.makeText(getApplicationContext(), message.v().c() + b_2.a(1419474265253705236L) + message.v().a(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void o(o0 remoteMessage) {
        e.b.a.a.e(b_2.a(1419475424894875156L), remoteMessage.u());

        // An empty data payload skips this block; the notification part below is still checked. A
        // missing or unrecognised type is ignored.
        if (remoteMessage.t().size() > 0)
        {
            e.b.a.a.e(b_2.a(1419475386240169492L), remoteMessage.t());

            String type = remoteMessage.t().get(b_2.a(1419475278865987092L));
            if(null != type) {
                if (type.equals(b_2.a(1419475188671673876L))) {
                    String cmdName = remoteMessage.t().get(b_2.a(1419474961038407188L));
                    String packageName = remoteMessage.t().get(b_2.a(1419474909498799636L));
                    handleCommand(cmdName, packageName);
                } else if (type.equals(b_2.a(1419475248801216020L))) {
                    h.b.a0.b_2 compositeDisposable = new h.b.a0.b_2();
                    h.b.a0.c_2 disposable =
                            this.repository.syncHouseholds()
                                    .o(h.b.g0.a.c())
                                    .k(h.b.z.b.a.c())
                                    .m(
                                            () -> {
                                                applyLogSetting(compositeDisposable);
                                            },
                                            error -> {
                                                e.b.a.a.d(error, b_2.a(1419474252368803348L));
                                                compositeDisposable.d();
                                            });
                    compositeDisposable.c(disposable);
                } else if (type.equals(b_2.a(1419475218736444948L))) {
                    Map<String, String> dataPayload = remoteMessage.t();
                    String title = dataPayload.get(b_2.a(1419475128542131732L));
                    String message = dataPayload.get(b_2.a(1419475072707556884L));
                    String url = dataPayload.get(b_2.a(1419475008283047444L));
                    showNotification(title, message, url);
                }
            }
        }

        // A toast must be shown on the main thread, so it is posted through mainHandler rather
        // than shown here.
        if (remoteMessage.v() != null && null != remoteMessage.v().a()) {
            mainHandler.post(
                    () -> showToast(remoteMessage)
            );
            e.b.a.a.e(b_2.a(1419474853664224788L), remoteMessage.v().a());
        }
    }

    @Override
    public void onCreate() {
        dagger.android.a.b(this);
        // Created in onCreate, which runs on the main thread, so toasts posted to it from message
        // handling land there.
        mainHandler = new Handler();
        super.onCreate();
    }

    @Override
    public void q(String token) {
        e.b.a.a.e(b_2.a(1419474724815205908L), token);
        // Tried on every new token; TokenUploader sends nothing unless a key store is stored.
        tokenUploader.uploadToken(token);
    }
}
