/*
 * Callbacks the two registration fragments use to hand control and input back to their host.
 */
package com.dorlelia.mytown.ui.applicant;

public interface ApplicantAddListener {
    void onNextClick();
    void onApplicantInfoSubmitted(String representative, String representativeKana, String phoneNumber);
}
