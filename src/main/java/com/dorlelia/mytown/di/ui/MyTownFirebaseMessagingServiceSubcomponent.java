/*
 * Members injector for the MyTownFirebaseMessagingService service; its nested Builder is the
 * AndroidInjector.Factory that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.fcm.MyTownFirebaseMessagingService;

import dagger.android.AndroidInjector;

public interface MyTownFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyTownFirebaseMessagingService> {
    interface Builder extends AndroidInjector.Factory<MyTownFirebaseMessagingService> {
    }
}
