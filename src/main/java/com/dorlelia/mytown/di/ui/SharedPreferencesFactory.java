/*
 * Supplies the app's SharedPreferences by passing the Application from its provider to
 * ApplicationModule.provideSharedPreferences, which opens the private file named "pref". get()
 * repeats this on every call. Android returns the same SharedPreferences object for the same name
 * within one process, so values written through one injected instance are visible through any
 * other.
 */
package com.dorlelia.mytown.di.ui;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    private final Provider<Application> applicationProvider;

    public SharedPreferencesFactory(ApplicationModule module,
                                    Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        // Fetches the Application from the provider on each call rather than holding it in a
        // field.
        return provideSharedPreferences(module, (applicationProvider.get()));
    }

    public static SharedPreferencesFactory create(ApplicationModule module,
                                                  Provider<Application> applicationProvider
    ) {
        return new SharedPreferencesFactory(module, applicationProvider);
    }

    public static SharedPreferences provideSharedPreferences(ApplicationModule instance,
                                                             Application application) {
        // A null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
