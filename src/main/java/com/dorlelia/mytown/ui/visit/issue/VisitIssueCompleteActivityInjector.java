package com.dorlelia.mytown.ui.visit.issue;

import com.dorlelia.mytown.keystore.CloudSession;

public final class VisitIssueCompleteActivityInjector {

    /**
     * Injects the cloud session.
     *
     * @param activity the instance of the activity to inject the cloud session into.
     * @param api cloud session instance to inject.
     */
    public static void injectApi(VisitIssueCompleteActivity activity, CloudSession api) {
        // Assigns the field directly, so api must stay visible within this package.
        activity.api = api;
    }

}
