package com.dorlelia.mytown.ui.visit.issue;

import com.veldadex.mytown.cloud.model.Visit;

/**
 * Listener to catch actions from the Visit event item in the list.
 */
public interface VisitIssueActionListener {

    /**
     * Called when the visit request should be allowed.
     */
    void onAllow(Visit visit);

    /**
     * Called when an appointment should be set for the visit.
     */
    void onAppointment(Visit visit);

    /**
     * Called when the visit should be moved to another day/time.
     */
    void onReschedule(Visit visit);

    /**
     * Called when the visit request should be denied.
     */
    void onDeny(Visit visit);

}
