/*
 * Robolectric tests that drive the visit screens against the test server from StubServerTest and
 * check both what the screens show and what the server holds or received afterwards. Visits are
 * seeded over plain HTTP through http and seedVisit, and removeVisits empties both visit lists
 * before each test. Each test then opens an activity and uses waitUntil for the asynchronous loads
 * to land. It presses buttons in dialogs that dialog and click find, and finally reads the
 * server's copy of each visit to see the change.
 */
package com.dorlelia.mytown.ui.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelia.mytown.App;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.ui.visit.issue.VisitAllowDialog;
import com.dorlelia.mytown.ui.visit.issue.VisitDateTimeDialog;
import com.dorlelia.mytown.ui.visit.issue.VisitDeleteAllDialog;
import com.dorlelia.mytown.ui.visit.issue.VisitDenyDialog;
import com.dorlelia.mytown.ui.visit.issue.VisitIssueAptDialog;
import com.dorlelia.mytown.ui.visit.issue.VisitIssueCompleteActivity;
import com.dorlelia.mytown.ui.visit.issue.VisitIssueManageActivity;
import com.dorlelia.mytown.ui.visit.request.VisitContactFragment;
import com.dorlelia.mytown.ui.visit.request.VisitRequestActivity;
import com.dorlelia.mytown.ui.visit.request.VisitRequestDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldadex.mytown.cloud.model.Option;
import com.veldadex.mytown.cloud.model.Visit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VisitJobsTest extends StubServerTest {

    /**
     * The household uuid shared by every seeded visit and by the household that the allow test
     * seeds.
     */
    private static final String HOUSEHOLD = "3f0c2a1e-6b7d-4c8e-9f10-a1b2c3d4e5f6";
    /**
     * Written in the lenient JSON form (unquoted keys, single quotes) that the json helper and
     * Gson accept, and embedded in each visit seedVisit posts.
     */
    private static final String HOUSEHOLD_JSON = "{uuid:'" + HOUSEHOLD + "',building:'101',room:'1203',keys:[],"
            + "town:{uuid:'7a1b2c3d-4e5f-4061-8273-94a5b6c7d8e9',name:'Town'}}";

    /** A request to the stand-in server as the cloud's other clients would send it; the answer's text. */
    public static String http(String method, String path, JsonObject body) throws Exception {
        // The path is appended as given, so callers pass it relative, such as "visits" or
        // "visits/{id}".
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // GET and DELETE pass no body, so no output stream is opened and no body is sent.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws an IOException here for an error status, so a failing call
        // fails the test instead of returning text.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Adds a visit from Kim as the cloud would hold it and returns its id. */
    static String seedVisit(int status, boolean received, int startHours, int endHours) throws Exception {
        // Offsets are hours from now in UTC; negative ones give a past visit, e.g. (-5, -3) ended
        // three hours ago.
        DateTime now = DateTime.now(DateTimeZone.UTC);
        return seedVisit(status, received, now.plusHours(startHours), now.plusHours(endHours));
    }

    static String seedVisit(int status, boolean received, DateTime start, DateTime end) throws Exception {
        // Every seeded visit has the same contact and the HOUSEHOLD household, so all of them
        // belong to one contact.
        JsonObject visit = json("{contact:{name:'Kim',phone:'01012345678'},household:" + HOUSEHOLD_JSON + "}");
        visit.addProperty("status", status);
        visit.addProperty("received", received);
        // withZone keeps the instant, so a start built in another default zone, as in the Seoul
        // test, is sent as the same moment in UTC.
        visit.addProperty("start_time", start.withZone(DateTimeZone.UTC).toString());
        visit.addProperty("end_time", end.withZone(DateTimeZone.UTC).toString());
        // The id is the one the server assigns in the POST's answer.
        return json(http("POST", "visits", visit)).get("id").getAsString();
    }

    @Before
    public void removeVisits() throws Exception {
        // Both the default list and the guest_issued list are emptied, so no visit from an earlier
        // test shows up in a later one.
        for (String list : new String[] {"visits", "visits?type=guest_issued"}) {
            for (JsonElement visit : JsonParser.parseString(http("GET", list, null)).getAsJsonArray()) {
                http("DELETE", "visits/" + visit.getAsJsonObject().get("id").getAsString(), null);
            }
        }
    }

    /** The shown dialog of this type, waiting for its transaction. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // A one-element array lets the lambda store the match, since a captured local must be
        // effectively final.
        Object[] found = new Object[1];
        // The result of waitUntil is not checked; if no such dialog appears, found[0] stays null,
        // type.cast returns null, and the caller's click fails on it.
        waitUntil(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null);
        return type.cast(found[0]);
    }

    public static void click(DialogFragment dialog, int id) {
        // The view is looked up in the dialog's own window, not in the activity's layout.
        dialog.getDialog().findViewById(id).performClick();
    }

    /**
     * J21: the synced visit and guest pass show once each as cards before the add card; in edit
     * mode a tap deletes one.
     */
    @Test
    public void visitCardIsShownAndDeleted() throws Exception {
        String id = seedVisit(Visit.STATUS_ISSUED, false, 1, 3);
        // The second visit is switched to guest_issued in the server's copy, so it is listed as a
        // guest pass.
        server.visit(seedVisit(Visit.STATUS_ISSUED, false, 2, 4)).addProperty("type", "guest_issued");
        VisitActivity activity = Robolectric.buildActivity(VisitActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.visit_viewpager);
        // Three items: the two cards and the add card after them.
        assertTrue(waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3));

        activity.editVisitList(null);
        // "f0" is the tag that ViewPager2's FragmentStateAdapter gives the fragment at position 0,
        // which is the first card.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        activity.getSupportFragmentManager().findFragmentByTag("f0").getView()
                .findViewById(R.id.item_visit_card_binding_2).performClick();
        click(dialog(activity, VisitCardDeleteDialog.class), R.id.dialog_delete_visit_card_okay_btn);

        // The count falls from 3 to 2, and the first card was the visit seeded first, which the
        // server no longer holds.
        assertTrue(waitUntil(() -> pager.getAdapter().getItemCount() == 2));
        assertNull(server.visit(id));
    }

    /** J21: the card list rebuilt on a return to the screen stays on the card that was shown. */
    @Test
    public void rebuiltCardListStaysOnTheShownCard() throws Exception {
        seedVisit(Visit.STATUS_ISSUED, false, 1, 3);
        seedVisit(Visit.STATUS_ISSUED, false, 2, 4);
        ActivityController<VisitActivity> screen = Robolectric.buildActivity(VisitActivity.class).setup();
        ViewPager2 pager = screen.get().findViewById(R.id.visit_viewpager);
        assertTrue(waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3));

        // Moves to the second card at once, with no scroll animation, so the position is set
        // before the pause.
        pager.setCurrentItem(1, false);
        // The current adapter is kept so that the rebuild on resume can be seen as a different
        // adapter object.
        RecyclerView.Adapter<?> shown = pager.getAdapter();
        screen.pause().resume();
        assertTrue(waitUntil(() -> pager.getAdapter() != shown));
        // After the new adapter is set, the pager is still on position 1 rather than back at 0.
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * J22: the request screen opens on the contact step, which asks for the contacts permission
     * under its hidden name and stops there with an empty list; request() stops at its hidden
     * time zone id before any check.
     */
    @Test
    public void visitRequestStopsAtTheHiddenContactsPermission() {
        VisitRequestActivity activity = Robolectric.buildActivity(VisitRequestActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof VisitContactFragment);
        assertEquals("1419432780164593172", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        RecyclerView contacts = activity.findViewById(R.id.visit_contact_listview);
        // Without the permission granted, the contact list stays empty.
        assertEquals(0, contacts.getAdapter().getItemCount());
        assertTrue(contacts.getLayoutManager() instanceof LinearLayoutManager);

        // The POST count taken before, so that the next lines can show that request(null) sent
        // nothing.
        int sent = server.received("POST", "visits").size();
        assertThrows(IllegalArgumentException.class, () -> activity.request(null));
        assertEquals(sent, server.received("POST", "visits").size());
    }

    /** J22 past its stop: the confirmed request goes out as POST visits and closes the screen. */
    @Test
    public void confirmedVisitRequestIsSent() {
        VisitRequestActivity activity = Robolectric.buildActivity(VisitRequestActivity.class).setup().get();
        // Tomorrow in the default zone, for a two-hour visit.
        DateTime start = DateTime.now().plusDays(1);
        Visit visit = new Visit(start, start.plusHours(2));
        visit.setContact(new Option("Lee", "01098765432"));
        // Opens the confirm dialog directly with a built visit, skipping the contact and time
        // steps.
        activity.showVisitRequestDialog(visit);
        click(dialog(activity, VisitRequestDialog.class), R.id.request_visit_okay_btn);

        assertTrue(waitUntil(activity::isFinishing));
        // The last POST received is the one this request sent; earlier entries can come from
        // seeding.
        JsonObject sent = json(server.received("POST", "visits").get(server.received("POST", "visits").size() - 1).text());
        assertEquals("01098765432", sent.getAsJsonObject("contact").get("phone").getAsString());
    }

    /**
     * J23: a received request gets a household (appointment) and is allowed: PATCH visits/{id}
     * issues it, and after the resync it is a contact's row without actions.
     */
    @Test
    public void receivedVisitIsGivenAHouseholdAndAllowed() throws Exception {
        // A household and a resident of it are seeded and synced first, so that the household
        // dialog has one to offer.
        server.seedHousehold(json(HOUSEHOLD_JSON));
        server.seedResident(json("{households:['" + HOUSEHOLD + "']}"));
        ((App) RuntimeEnvironment.getApplication()).backupManager.syncHouseholds().blockingAwait();
        String id = seedVisit(Visit.STATUS_REQUESTED, true, 1, 3);
        // The household is removed from the server's copy, so the request arrives without one and
        // must get it from the dialog.
        server.visit(id).remove("household");
        VisitIssueManageActivity activity = Robolectric.buildActivity(VisitIssueManageActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.visit_issue_manage_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // One contact's group with one child row holding the request's actions.
        assertTrue(waitUntil(() -> adapter.getGroupCount() == 1 && adapter.getChildrenCount(0) == 1));

        // getChildView with no view to reuse builds a fresh row, and the test expects a tap on
        // this control to show VisitIgsueAptDialog.
        adapter.getChildView(0, 0, true, null, list).findViewById(R.id.item_visit_issue_child_binding_1).performClick();
        click(dialog(activity, VisitIssueAptDialog.class), R.id.dialog_visit_apt_okay_btn);
        adapter.getChildView(0, 0, true, null, list).findViewById(R.id.item_visit_issue_child_binding_6).performClick();
        click(dialog(activity, VisitAllowDialog.class), R.id.dialog_visit_allow_okay_btn);

        // The group stays, but its child row is gone once the visit is issued.
        assertTrue(waitUntil(() -> adapter.getGroupCount() == 1 && adapter.getChildrenCount(0) == 0));
        JsonObject issued = server.visit(id);
        assertEquals(Visit.STATUS_ISSUED, issued.get("status").getAsInt());
        // The household chosen in the dialog is the seeded one.
        assertEquals(HOUSEHOLD, issued.getAsJsonObject("household").get("uuid").getAsString());
    }

    /** J23 deny deletes the request; allowing one that is gone meanwhile (410) shows the error. */
    @Test
    public void deniedVisitIsDeletedAndAGoneOneIsNotAllowed() throws Exception {
        String denied = seedVisit(Visit.STATUS_REQUESTED, true, 1, 3);
        String gone = seedVisit(Visit.STATUS_REQUESTED, true, 2, 4);
        VisitIssueManageActivity activity = Robolectric.buildActivity(VisitIssueManageActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.visit_issue_manage_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Both requests are listed, as two groups.
        assertTrue(waitUntil(() -> adapter.getGroupCount() == 2));

        // The first group is the earlier request, denied; the test expects VisitDenyDialog.
        adapter.getChildView(0, 0, true, null, list).findViewById(R.id.item_visit_issue_child_binding_4).performClick();
        click(dialog(activity, VisitDenyDialog.class), R.id.dialog_visit_deny_okay_btn);
        assertTrue(waitUntil(() -> adapter.getGroupCount() == 1));
        assertNull(server.visit(denied));

        // The request is deleted on the server behind the screen's back, so the allow that follows
        // finds it gone.
        http("DELETE", "visits/" + gone, null);
        adapter.getChildView(0, 0, true, null, list).findViewById(R.id.item_visit_issue_child_binding_6).performClick();
        click(dialog(activity, VisitAllowDialog.class), R.id.dialog_visit_allow_okay_btn);
        // The failure is shown as a toast with the screen's error text.
        assertTrue(waitUntil(() -> activity.getString(R.string.visit_issue_error_message).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** J23 reschedule on a phone in Korea: saved unchanged, the dialog keeps the afternoon hours. */
    @Test
    public void rescheduleSavedUnchangedKeepsTheHours() throws Exception {
        // The previous default zone, restored at the end of the test.
        DateTimeZone zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Seoul"));
        // 15:00 tomorrow in Seoul, which is 06:00 UTC.
        DateTime start = DateTime.now().plusDays(1).withTime(15, 0, 0, 0);
        seedVisit(Visit.STATUS_REQUESTED, true, start, start.plusHours(2));
        VisitIssueManageActivity activity = Robolectric.buildActivity(VisitIssueManageActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.visit_issue_manage_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertTrue(waitUntil(() -> adapter.getGroupCount() == 1));

        adapter.getChildView(0, 0, true, null, list).findViewById(R.id.item_visit_issue_child_binding_3).performClick();
        ArrayList<View> save = new ArrayList<>();
        // The save button is found by its okay text in the dialog's window.
        dialog(activity, VisitDateTimeDialog.class).getDialog().getWindow().getDecorView()
                .findViewsWithText(save, activity.getString(R.string.okay), View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();

        // The group's object is the visit; comparing millis checks the instants whatever their
        // zones.
        Visit visit = (Visit) adapter.getGroup(0);
        assertEquals(start.getMillis(), visit.getStartTime().getMillis());
        assertEquals(start.plusHours(2).getMillis(), visit.getEndTime().getMillis());
        DateTimeZone.setDefault(zone);
    }

    /** J24: a contact's row opens their visits; delete all removes each and closes the screen. */
    @Test
    public void completedVisitsOfAContactAreAllDeleted() throws Exception {
        // A used visit that ended three hours ago and an issued one whose time passed an hour ago;
        // both count as completed.
        String used = seedVisit(Visit.STATUS_USED, true, -5, -3);
        String expired = seedVisit(Visit.STATUS_ISSUED, true, -3, -1);
        VisitIssueManageActivity manage = Robolectric.buildActivity(VisitIssueManageActivity.class).setup().get();
        ExpandableListView list = manage.findViewById(R.id.visit_issue_manage_listview);
        // One group, since both visits belong to the same contact.
        assertTrue(waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1));
        list.performItemClick(list.getExpandableListAdapter().getGroupView(0, false, null, list), 0, 0);

        // The screen that the group click started is not run by Robolectric, so it is built here
        // from its intent.
        Intent intent = nextStartedActivity();
        VisitIssueCompleteActivity activity = Robolectric.buildActivity(VisitIssueCompleteActivity.class, intent).setup().get();
        // Both completed visits of the contact are listed.
        assertEquals(2, ((android.widget.ListView) activity.findViewById(R.id.visit_issue_complete_listview)).getAdapter().getCount());
        // Opens the delete-all confirm dialog; the okay button there does the deleting.
        activity.deleteAll(null);
        click(dialog(activity, VisitDeleteAllDialog.class), R.id.dialog_visit_delete_all_okay_btn);

        assertTrue(waitUntil(activity::isFinishing));
        assertNull(server.visit(used));
        assertNull(server.visit(expired));
    }
}
