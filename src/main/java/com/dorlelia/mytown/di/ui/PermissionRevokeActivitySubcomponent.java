/*
 * Members injector for PermissionRevokeActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.intro.PermissionRevokeActivity;

import dagger.android.AndroidInjector;

public interface PermissionRevokeActivitySubcomponent extends AndroidInjector<PermissionRevokeActivity> {
    interface Builder extends AndroidInjector.Factory<PermissionRevokeActivity> {
    }
}
