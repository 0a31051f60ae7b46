package com.dorlelia.mytown.di.ui;

import com.google.gson.e_2;

import f.a.c_2;
import f.a.f_2;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GsonFactory implements c_2<e_2> {
    private final ApplicationModule module;

    public GsonFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public e_2 get() {
        return provideGson(module);
    }

    public static GsonFactory create(ApplicationModule module) {
        return new GsonFactory(module);
    }

    public static e_2 provideGson(ApplicationModule instance) {
        return f_2.c(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
