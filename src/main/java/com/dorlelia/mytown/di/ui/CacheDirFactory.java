/*
 * Supplies the application's cache directory as a File. get() takes the Application from its
 * provider and passes it, with the module, to the static provideCacheDir, which calls
 * ApplicationModule.provideCacheDir. Nothing is stored between calls, so each get() repeats the
 * lookup.
 */
package com.dorlelia.mytown.di.ui;

import android.app.Application;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CacheDirFactory implements Factory<File> {
    private final ApplicationModule module;

    private final Provider<Application> applicationProvider;

    public CacheDirFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public File get() {
        return provideCacheDir(module, (applicationProvider.get()));
    }

    public static CacheDirFactory create(ApplicationModule module,
                                         Provider<Application> applicationProvider) {
        return new CacheDirFactory(module, applicationProvider);
    }

    public static File provideCacheDir(ApplicationModule instance, Application application) {
        // A null result fails here with a NullPointerException carrying this message, so get()
        // never returns null.
        return Preconditions.checkNotNull(instance.provideCacheDir(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
