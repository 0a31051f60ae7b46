/*
 * Supplies Gson through ApplicationModule.provideGson, with no Application dependency, only the
 * module. The module builds a new Gson on each call, so every get() yields a distinct instance.
 */
package com.dorlelia.mytown.di.ui;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GsonFactory implements Factory<Gson> {
    private final ApplicationModule module;

    public GsonFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static GsonFactory create(ApplicationModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(ApplicationModule instance) {
        // A null Gson from the module throws a NullPointerException here.
        return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
