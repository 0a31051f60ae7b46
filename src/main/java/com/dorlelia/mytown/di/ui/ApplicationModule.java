/*
 * Supplies application-wide objects, all derived from the Application: the Application itself as
 * Context, its cache directory, a Gson, and the private SharedPreferences file named "pref".
 */
package com.dorlelia.mytown.di.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;

public class ApplicationModule {

    Context provideContext(Application application) {
        return application;
    }

    File provideCacheDir(Application application) {
        return application.getCacheDir();
    }

    Gson provideGson() {
        // Each call creates a new Gson instance.
        return new Gson();
    }

    SharedPreferences provideSharedPreferences(Application application) {
        return application.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }
}
