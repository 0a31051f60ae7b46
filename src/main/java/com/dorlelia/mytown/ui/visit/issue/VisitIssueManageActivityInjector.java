package com.dorlelia.mytown.ui.visit.issue;

import android.content.Context;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.google.gson.Gson;

public final class VisitIssueManageActivityInjector {

    /**
     * Injects the context.
     *
     * @param activity the instance of the activity to inject the context into.
     * @param context context instance to inject.
     */
    public static void injectContext(VisitIssueManageActivity activity, Context context) {
        activity.context = context;
    }

    /**
     * Injects the Gson instance.
     *
     * @param activity the instance of the activity to inject the Gson instance into.
     * @param gson Gson instance to inject.
     */
    public static void injectGson(VisitIssueManageActivity activity, Gson gson) {
        activity.gson = gson;
    }

    /**
     * Injects the Visit repository.
     *
     * @param activity the instance of the activity to inject the Visit repository into.
     * @param visitRepository Visit repository instance to inject.
     */
    public static void injectVisitRepository(VisitIssueManageActivity activity,
                                             BackupManager visitRepository) {
        activity.visitRepository = visitRepository;
    }

    /**
     * Injects the cloud session.
     *
     * @param activity the instance of the activity to inject the cloud session into.
     * @param api cloud session instance to inject.
     */
    public static void injectApi(VisitIssueManageActivity activity, CloudSession api) {
        activity.api = api;
    }

    /**
     * Injects the app preferences.
     *
     * @param activity the instance of the activity to inject the preferences into.
     * @param preferences AppPreferences instance to inject.
     */
    public static void injectPreferences(VisitIssueManageActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }

}
