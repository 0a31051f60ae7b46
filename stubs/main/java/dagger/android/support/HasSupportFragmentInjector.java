// Stand-in for dagger-android-support's HasSupportFragmentInjector on AndroidX: the served
// dagger-android-support 2.22.1 is built on the old android.support library.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Something that can hand out the injector for AndroidX fragments attached to it. */
public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
