// Stand-in for the members injector that Dagger generates for dagger-android-support's
// DaggerAppCompatActivity: that artifact (2.22.1) is built on the old android.support library.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** Sets the two injected fields of DaggerAppCompatActivity, as the app's components call it. */
public final class DaggerAppCompatActivity_MembersInjector {

    private DaggerAppCompatActivity_MembersInjector() {
    }

    public static void injectSupportFragmentInjector(
            DaggerAppCompatActivity instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.supportFragmentInjector = injector;
    }

    public static void injectFrameworkFragmentInjector(
            DaggerAppCompatActivity instance, DispatchingAndroidInjector<android.app.Fragment> injector) {
        instance.frameworkFragmentInjector = injector;
    }
}
