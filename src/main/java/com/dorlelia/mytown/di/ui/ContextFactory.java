/*
 * Supplies a Context by passing the Application from its provider through
 * ApplicationModule.provideContext, which returns that same Application, so the injected Context
 * is application-wide rather than tied to an activity. Each get() repeats the lookup. The static
 * provideContext lets callers invoke the module directly without a factory instance.
 */
package com.dorlelia.mytown.di.ui;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    private final Provider<Application> applicationProvider;

    public ContextFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideContext(module, (applicationProvider.get()));
    }

    public static ContextFactory create(ApplicationModule module,
                                        Provider<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    public static Context provideContext(ApplicationModule instance, Application application) {
        // A null from the module raises a NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
