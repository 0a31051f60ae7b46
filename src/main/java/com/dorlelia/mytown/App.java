package com.dorlelia.mytown;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;

import com.dorlelia.mytown.di.cloud.DaggerAppComponent;
import com.dorlelia.mytown.fcm.TokenUploader;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.ui.util.DisplayScaler;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.upload.UploadLogAppender;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import timber.log.Timber;

/**
 * The application: builds the Dagger graph and injects itself, so that activities and the push
 * service can inject themselves through it; loads the fonts and the display metrics, plants the log tree and creates the
 * notification channel that the push messages are shown on.
 */
public class App extends Application implements HasActivityInjector, HasServiceInjector {

    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Service> serviceInjector;
    public TokenUploader tokenUploader;
    public BackupManager backupManager;
    public CloudSession cloudSession;
    public UploadLogAppender uploadLogAppender;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.builder().create(this).inject(this);

        FontCache.loadFonts(this);
        DisplayScaler.initMetrics(this);
        Timber.plant(uploadLogAppender);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
