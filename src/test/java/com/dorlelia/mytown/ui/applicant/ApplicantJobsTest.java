/*
 * Runs two applicant flows against the stub server: the application screen's guide and town step,
 * and an applicant's detail from card to call and cancel. The first builds ApplicantAddActivity
 * stage by stage, so the guide can be checked right after create and the later lifecycle steps
 * asserted to throw. The second downloads applicants into the app's backupManager, shows one in an
 * ApplicantDetailFragment on a bare host, and follows the intent the card's button starts. Helpers
 * from VisitJobsTest do the seeding, dialog lookup and clicks.
 */
package com.dorlelia.mytown.ui.applicant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.dorlelia.mytown.App;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.ui.applicant.dialog.ApplicantCancelDialog;
import com.dorlelia.mytown.ui.household.ApplicantDetailFragment;
import com.dorlelia.mytown.ui.visit.VisitJobsTest;
import com.veldadex.mytown.cloud.model.Applicant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicantJobsTest extends StubServerTest {

    /**
     * J25: the guide shows until its box is ticked; the town step asks for the states, and its
     * spinner stops at the hidden colour of its placeholder row when first measured.
     */
    @Test
    public void applicationStopsAtTheHiddenPlaceholderColour() {
        // One state code is enough for the town step's request to get an answer.
        server.seedCodes("states", null, json("{code:'11',name:'Seoul'}"));
        // Only create() runs here, so the later lifecycle steps can be run inside assertThrows.
        ActivityController<ApplicantAddActivity> controller = Robolectric.buildActivity(ApplicantAddActivity.class).create();
        ApplicantAddActivity activity = controller.get();
        View guide = activity.findViewById(R.id.applicant_add_guide_layout);
        assertEquals(View.VISIBLE, guide.getVisibility());
        ((CheckBox) activity.findViewById(R.id.applicant_add_guide_check_box)).setChecked(true);
        activity.findViewById(R.id.applicant_add_guide_okay_btn).performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // The remaining lifecycle steps throw while the town step's spinner is first measured.
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> controller.start().postCreate(null).resume().visible());
        assertEquals("Unknown color", stop.getMessage());
        // The states were fetched exactly once before the stop.
        assertEquals(1, server.received("GET", "codes/states").size());
        // A new instance starts with the guide hidden, so the ticked box outlives the activity.
        assertEquals(View.GONE, Robolectric.buildActivity(ApplicantAddActivity.class).create().get()
                .findViewById(R.id.applicant_add_guide_layout).getVisibility());
    }

    /**
     * J26: the applicant's card opens its detail; the call goes out under the hidden intent action
     * (the stop: Android reads it); cancel deletes the applicant and closes the screen.
     */
    @Test
    public void applicantIsShownCalledAndCancelled() throws Exception {
        VisitJobsTest.http("POST", "applicants", json("{apt_code:'A1',building:'101',room:'1203',vcode:'1',office_phone:'0212345678'}"));
        App app = (App) RuntimeEnvironment.getApplication();
        // blockingAwait fills the local applicant list before it is read on the next line.
        app.backupManager.downloadApplicants().blockingAwait();
        Applicant applicant = app.backupManager.getApplicants().get(0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApplicantDetailFragment card = new ApplicantDetailFragment();
        // initialize runs before the fragment is added, so the card has its applicant when its
        // view is built.
        card.initialize(host, applicant);
        // commitNow makes getView() non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        card.getView().findViewById(R.id.applicant_detail_btn).performClick();

        // Builds the detail screen from the intent the card's button started, so it gets the same
        // extras.
        ApplicantDetailActivity activity = Robolectric.buildActivity(ApplicantDetailActivity.class, nextStartedActivity()).setup().get();
        activity.call(null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("1419461668114626068", call.getAction());
        // The tel URI is built from the seeded office_phone.
        assertEquals("tel:0212345678", call.getDataString());

        activity.deleteApplicant(null);
        // Deleting opens a confirmation dialog, and only its okay button goes on to delete.
        VisitJobsTest.click(VisitJobsTest.dialog(activity, ApplicantCancelDialog.class), R.id.dialog_applicant_cancel_okay_btn);
        // The delete completes asynchronously, so this waits for the screen to finish before
        // checking the server.
        assertTrue(waitUntil(activity::isFinishing));
        assertTrue(server.applicants().isEmpty());
    }
}
