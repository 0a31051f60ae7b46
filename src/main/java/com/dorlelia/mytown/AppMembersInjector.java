/*
 * Static setters that write each injected dependency into the App field of the same name.
 * App.onCreate reaches them through DaggerAppComponent's inject(this), so the fields hold values
 * only after that call, and App uses them only after it.
 */
package com.dorlelia.mytown;

import android.app.Activity;
import android.app.Service;

import com.dorlelia.mytown.fcm.TokenUploader;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.upload.UploadLogAppender;

import dagger.android.DispatchingAndroidInjector;

/**
 * Assigns the App's injected fields, as DaggerAppComponent calls it while the App is created.
 */
public final class AppMembersInjector {
  /**
   * Until this runs, App.activityInjector() returns null, since it hands back this field as it
   * stands.
   */
  public static void injectActivityInjector(App instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(App instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectTokenUploader(App instance, TokenUploader tokenUploader) {
    instance.tokenUploader = tokenUploader;
  }

  public static void injectBackupManager(App instance, BackupManager backupManager) {
    instance.backupManager = backupManager;
  }

  public static void injectCloudSession(App instance, CloudSession cloudSession) {
    instance.cloudSession = cloudSession;
  }

  /**
   * Must have run before App.onCreate plants the log tree, because Timber.plant receives this
   * field.
   */
  public static void injectUploadLogAppender(App instance, UploadLogAppender uploadLogAppender) {
    instance.uploadLogAppender = uploadLogAppender;
  }
}
