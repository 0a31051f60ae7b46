/*
 * Receives Firebase Cloud Messaging messages and tokens for the app and turns them into actions.
 * In a data message, a type value picks one branch: a command that builds a report with
 * DeviceStatusReporter and sends it through the cloud client, a BackupManager sync followed by
 * stopping or reloading the softkey service, or a local notification that opens a URL. Separately,
 * a message with a notification body is shown as a toast, posted through a Handler created in
 * onCreate. Dependencies are injected in onCreate before anything else runs, and new tokens are
 * passed to TokenUploader.
 */
package com.dorlelia.mytown.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import app.ble.scan.StringTable;

import java.util.Map;

public class MyTownFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Fixed id, so each new notification replaces the one still on screen.
     */
    private final int notificationId = 1234;

    /**
     * This field and the injected fields below stay null until onCreate runs injection.
     */
    TokenUploader tokenUploader;

    KeyStoreManager endpoints;

    BackupManager repository;

    CloudSession apiClient;

    ConfigManager sessionManager;

    AppPreferences preferences;

    SoftkeyServiceController appSettings;

    DeviceStatusReporter statusReporter;

    /**
     * Created in onCreate so that showToast runs on the service's main thread, because a Toast
     * needs a Looper thread.
     */
    private Handler mainHandler;

    private void showNotification(String title, String text, String url) {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(StringTable.resolveName(1419474638915859988L));

        // Implicit intent built from an action string and the URL; tapping the notification opens
        // whatever activity handles it.
        Intent intent = new Intent(StringTable.resolveName(1419474583081285140L), Uri.parse(url));
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older releases get FLAG_UPDATE_CURRENT on its
        // own.
        if(Build.VERSION.SDK_INT < 23) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Priority 1 is NotificationCompat.PRIORITY_HIGH, and setAutoCancel(false) keeps the
        // notification in place after it is tapped.
        notificationManager.notify(notificationId, new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                 .setSmallIcon(R.drawable.ic_stat)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                 .setPriority(1)
                 .setContentIntent(pendingIntent)
                 .setAutoCancel(false)
                 .build());
    }

    /**
     * Sends the report for this device's UUID on the io scheduler; the report itself was already
     * built on the caller's thread. The local CompositeDisposable only holds this one subscription
     * and is cleared from either callback, and a failure is logged but not retried.
     */
    private void uploadStatus(JsonObject statusObject) {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        io.reactivex.disposables.Disposable disposable =
                this.apiClient.getCloudClient().updateKeyStatus(this.endpoints.getDeviceUuid().toString(), statusObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        success -> {
                            if (!compositeDisposable.isDisposed()) {
                                compositeDisposable.clear();
                            }
                        }, error -> {
                            timber.log.Timber.e(error, StringTable.resolveName(1419474355448018452L));
                            if (!compositeDisposable.isDisposed()) {
                                compositeDisposable.clear();
                            }
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * Dispatches on the command name, and a name that matches nothing does nothing. For the second
     * command, a missing package name means "list Bluetooth apps"; otherwise the named app's
     * permissions are listed.
     */
    private void handleCommand(String cmdName, String packageName) {
        if (cmdName.equals(StringTable.resolveName(1419474467117168148L))) {
            uploadStatus(statusReporter.buildFullStatus());
        } else if (cmdName.equals(StringTable.resolveName(1419474445642331668L))) {
            if (packageName == null) {
                uploadStatus(statusReporter.buildBluetoothAppsStatus());
            } else {
                uploadStatus(statusReporter.buildAppPermissionsStatus(packageName));
            }
        } else if (cmdName.equals(StringTable.resolveName(1419474406987626004L))) {
            uploadStatus(statusReporter.buildDeviceStatus());
        }
    }

    /**
     * Runs on the main thread after a successful sync: if sessionManager reports no towns, the
     * softkey service is stopped, otherwise it is reloaded with true.
     */
    private void applyLogSetting(io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        if(sessionManager.hasNoTowns()) {
            appSettings.stopService();
        }
        else {
            appSettings.reload(true);
        }

        // Releases the sync subscription now that it has finished.
        compositeDisposable.clear();
    }

    /**
     * Title and body are joined with a separator from StringTable; this runs only after
     * onMessageReceived has checked that the notification payload exists.
     */
    private void showToast(RemoteMessage message) {
        Toast.makeText(getApplicationContext(), message.getNotification().getTitle() + StringTable.resolveName(1419474265253705236L) + message.getNotification().getBody(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        timber.log.Timber.i(StringTable.resolveName(1419475424894875156L), remoteMessage.getFrom());

        // Only data messages with at least one entry are dispatched; one without the type key is
        // logged and otherwise ignored.
        if (remoteMessage.getData().size() > 0)
        {
            timber.log.Timber.i(StringTable.resolveName(1419475386240169492L), remoteMessage.getData());

            String type = remoteMessage.getData().get(StringTable.resolveName(1419475278865987092L));
            if(null != type) {
                if (type.equals(StringTable.resolveName(1419475188671673876L))) {
                    String cmdName = remoteMessage.getData().get(StringTable.resolveName(1419474961038407188L));
                    String packageName = remoteMessage.getData().get(StringTable.resolveName(1419474909498799636L));
                    handleCommand(cmdName, packageName);
                } else if (type.equals(StringTable.resolveName(1419475248801216020L))) {
                    // The sync runs on the io scheduler and its result is observed on the main
                    // thread, so applyLogSetting runs there; on error the failure is logged and
                    // the subscription cleared.
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
                    io.reactivex.disposables.Disposable disposable =
                            this.repository.syncHouseholds()
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                                    .subscribe(
                                            () -> {
                                                applyLogSetting(compositeDisposable);
                                            },
                                            error -> {
                                                timber.log.Timber.e(error, StringTable.resolveName(1419474252368803348L));
                                                compositeDisposable.clear();
                                            });
                    compositeDisposable.add(disposable);
                } else if (type.equals(StringTable.resolveName(1419475218736444948L))) {
                    Map<String, String> dataPayload = remoteMessage.getData();
                    String title = dataPayload.get(StringTable.resolveName(1419475128542131732L));
                    String message = dataPayload.get(StringTable.resolveName(1419475072707556884L));
                    String url = dataPayload.get(StringTable.resolveName(1419475008283047444L));
                    showNotification(title, message, url);
                }
            }
        }

        // Checked independently of the data branch, so one message can trigger both a data action
        // and a toast.
        if (remoteMessage.getNotification() != null && null != remoteMessage.getNotification().getBody()) {
            // onMessageReceived is not called on the main thread, so the toast is posted to
            // mainHandler.
            mainHandler.post(
                    () -> showToast(remoteMessage)
            );
            timber.log.Timber.i(StringTable.resolveName(1419474853664224788L), remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate and before any message can arrive, because every
        // handler reads the injected fields.
        dagger.android.AndroidInjection.inject(this);
        // A no-argument Handler binds to the current thread's Looper, which is the main thread in
        // a service's onCreate.
        mainHandler = new Handler();
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        timber.log.Timber.i(StringTable.resolveName(1419474724815205908L), token);
        // Every refreshed token is handed over straight away; TokenUploader decides whether it is
        // actually sent.
        tokenUploader.uploadToken(token);
    }
}
