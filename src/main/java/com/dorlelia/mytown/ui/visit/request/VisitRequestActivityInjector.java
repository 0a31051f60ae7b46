/*
 * Static setters that fill VisitRequestActivity's package-private fields, one field per method,
 * which is why this class sits in the same package. contactFragment must be set before the
 * activity's onCreate, which uses it immediately. The injector set here is what
 * supportFragmentInjector hands to the fragments.
 */
package com.dorlelia.mytown.ui.visit.request;

import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;

import dagger.android.DispatchingAndroidInjector;

public final class VisitRequestActivityInjector {

    public static void injectFragmentInjector(VisitRequestActivity activity, DispatchingAndroidInjector<Fragment> injector) {
        activity.fragmentInjector = injector;
    }

    public static void injectVisitService(VisitRequestActivity activity, CloudSession visitService) {
        activity.visitService = visitService;
    }

    public static void injectSessionManager(VisitRequestActivity activity, AppPreferences sessionManager) {
        activity.sessionManager = sessionManager;
    }

    public static void injectContactFragment(VisitRequestActivity activity, VisitContactFragment contactFragment) {
        activity.contactFragment = contactFragment;
    }

    public static void injectDatetimeFragment(VisitRequestActivity activity, VisitDatetimeFragment datetimeFragment) {
        activity.datetimeFragment = datetimeFragment;
    }
}
