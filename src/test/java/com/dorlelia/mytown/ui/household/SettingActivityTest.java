/*
 * Robolectric tests drive SettingActivity and HouseholdHowtoActivity against the seeded server
 * from StubServerTest, checking what the screen shows and which activities and services it starts.
 * Helpers seed the server's version answer and a household, and make the shadow ActivityManager
 * list the softkey service as running. The screen is only used once its latest-version label has
 * text, so each test starts after the version check has finished. The core-switch tests share the
 * "pref" SharedPreferences with the screen, and rewrite its stored timestamps to move the screen's
 * wall clock forward without waiting. The dialog helpers take the fragment added last as the
 * dialog just shown.
 */
package com.dorlelia.mytown.ui.household;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlelia.mytown.App;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.softkeycore.SoftkeyService;
import com.google.gson.JsonObject;

import app.ble.scan.StringTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

/** J27 to J30: the settings screen (version, softkey core, help) and the how-to screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends StubServerTest {

    /**
     * The asserts expect CONFIG when the core is turned on or the one-shot starts, and
     * CLEAR_CONFIG when the core is turned off or the one-shot ends.
     */
    private static final String CONFIG = "com.dorlelia.mytown.softkeycore.intent.action.CONFIG";
    private static final String CLEAR_CONFIG = "com.dorlelia.mytown.softkeycore.intent.action.CLEAR_CONFIG";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests read the core flag and timestamps the screen writes to this file, and edit them to
     * shift the screen's clock.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("pref", 0);

    /** What the server answers: the version under Splash's key, the latest label under its own. */
    private static void serverVersion(int version, int minimum) {
        JsonObject answer = new JsonObject();
        answer.addProperty(StringTable.resolveName(1419433656337921556L), version);
        answer.addProperty(StringTable.resolveName(1419450075997894164L), "1.3.8");
        // The first test shows the app posting 37 under this key. Seeding a minimum of 37 gives an
        // answer, while seeding 38 gives the screen's error label instead, as the second test
        // shows.
        server.seedVersionCheck(StringTable.resolveName(1419433823841646100L), minimum, answer);
    }

    /** The resident's household with its town and door, synced as the main screen syncs it. */
    private void aTown() {
        // One household with a town and a single receiver; the one-shot config must contain this
        // town uuid.
        server.seedHousehold(json("{uuid:'5d1c2b3a-4e5f-4a6b-8c7d-9e0f1a2b3c4d',building:'101',room:'1203',"
                + "town:{uuid:'6f1c0e52-8a43-4f0e-9d4b-2b7d8f0c1a11',name:'Hillside',latitude:37.5,longitude:127.0,"
                + "receivers:[{uuid:'0c7d9a2e-5b1f-4a8e-b3c6-1d2e3f405162',service:'1b1fd50f-a928-4ed4-9a3c-9aa8775de575',mid:1}]}}"));
        // Linking the household to the resident is what lets the sync below find it.
        server.seedResident(json("{households:['5d1c2b3a-4e5f-4a6b-8c7d-9e0f1a2b3c4d']}"));
        ((App) app).backupManager.syncHouseholds().blockingAwait();
    }

    /** The softkey service as the activity manager lists it while it runs. */
    private void serviceRuns() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        // Listing a service under SoftkeyService's component is what the screen reads as the
        // softkey service running.
        info.service = new ComponentName(app, SoftkeyService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(info));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SettingActivity versionShown() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // setup() runs create, start and resume. The wait then lasts until the version check fills
        // the label, which it does in every outcome here (update, latest or error), so a false
        // return fails the test.
        assertTrue(waitUntil(() -> !text(activity, R.id.setting_latest_version).isEmpty()));
        return activity;
    }

    private static DialogFragment lastDialog(SettingActivity activity) {
        List<?> fragments = activity.getSupportFragmentManager().getFragments();
        // The fragment added most recently sits last in the manager's list; the cast fails if that
        // fragment is not a DialogFragment.
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    private static DialogFragment shown(SettingActivity activity, int button) {
        activity.findViewById(button).performClick();
        // Idling the main looper runs the transaction that shows the dialog before the fragment
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return lastDialog(activity);
    }

    @Test
    public void aNewerVersionOffersTheUpdateWhichOpensTheStoreUnderTheHiddenAction() {
        // Server version 38 is above the app's 37, which is why the screen offers an update.
        serverVersion(38, 37);
        SettingActivity activity = versionShown();

        // The request body carries the app's own version, 37, under the same key that
        // serverVersion used for the minimum.
        assertEquals(37, json(server.received("POST", "versions/check").get(0).text())
                .get(StringTable.resolveName(1419433823841646100L)).getAsInt());
        // The label embeds the latest label from the answer, "1.3.8".
        assertEquals(activity.getString(R.string.setting_need_update, "1.3.8"), text(activity, R.id.setting_latest_version));
        View update = activity.findViewById(R.id.setting_update_button);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.performClick();
        // Android would resolve the hidden action: the job stops at that startActivity.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StringTable.resolveName(1419449826889790996L), store.getAction());
        // The store address is the resolved prefix followed by this app's package name.
        assertEquals(Uri.parse(StringTable.resolveName(1419449710925674004L) + app.getPackageName()), store.getData());
    }

    @Test
    public void upToDateAndAFailedCheckShowNoUpdate() {
        // Equal versions (37 and 37) give the latest-version label and keep the update button
        // hidden.
        serverVersion(37, 37);
        SettingActivity latest = versionShown();
        assertEquals(app.getString(R.string.latest_version), text(latest, R.id.setting_latest_version));
        assertEquals(View.GONE, latest.findViewById(R.id.setting_update_button).getVisibility());

        // A minimum of 38 against the 37 the app posts leads to the error label, and the update
        // button stays hidden there too.
        serverVersion(39, 38);
        SettingActivity failed = versionShown();
        assertEquals(app.getString(R.string.setting_check_version_error_message), text(failed, R.id.setting_latest_version));
        assertEquals(View.GONE, failed.findViewById(R.id.setting_update_button).getVisibility());
    }

    @Test
    public void theCoreSwitchStopsTheServiceForALockoutAndTheOneShotRunsTheServiceForFiveSeconds() {
        // aTown gives the one-shot a household config to send. With the service listed as running,
        // the open button starts disabled, as asserted below.
        aTown();
        serverVersion(37, 37);
        serviceRuns();
        SettingActivity activity = versionShown();
        View core = activity.findViewById(R.id.setting_core_switch);
        View open = activity.findViewById(R.id.setting_open_btn);
        assertFalse(open.isEnabled());

        // Turning the core off starts CLEAR_CONFIG, stores core=false with a nonzero stop time,
        // and replaces the switch with a 30 s countdown label.
        core.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CLEAR_CONFIG, shadowOf(app).getNextStartedService().getAction());
        assertFalse(prefs.getBoolean("core", true));
        assertTrue(prefs.getLong("core_stop_time", 0) > 0);
        assertEquals(View.GONE, core.getVisibility());
        assertEquals(app.getString(R.string.setting_core_timeout, 30), text(activity, R.id.setting_core_timeout_tv));

        // 30 s later (the wall clock that the screen reads): the switch and the open button are back
        prefs.edit().putLong("core_stop_time", System.currentTimeMillis() - 31_000).commit();
        // Reopening makes the screen compare the stored stop time, 31 s ago, against its 30 s
        // lockout. Since 31 > 30, the lockout is over.
        activity = versionShown();
        open = activity.findViewById(R.id.setting_open_btn);
        assertTrue(open.isEnabled() && activity.findViewById(R.id.setting_core_switch).getVisibility() == View.VISIBLE);
        // The one-shot sends CONFIG with the ONESHOT flag and the household config, which holds
        // the town uuid seeded by aTown. It also stamps core_oneshot_time, and both controls stay
        // disabled while it runs.
        open.performClick();
        Intent oneshot = shadowOf(app).getNextStartedService();
        assertEquals(CONFIG, oneshot.getAction());
        assertTrue(oneshot.getBooleanExtra("com.dorlelia.mytown.softkeycore.intent.extra.ONESHOT", false));
        assertTrue(oneshot.getStringExtra("com.dorlelia.mytown.softkeycore.intent.extra.CONFIG").contains("6f1c0e52-8a43-4f0e-9d4b-2b7d8f0c1a11"));
        assertTrue(prefs.getLong("core_oneshot_time", 0) > 0);
        assertFalse(open.isEnabled() || activity.findViewById(R.id.setting_core_switch).isEnabled());

        // reopened 4.5 s into the one-shot, the screen counts the rest down and stops the service
        prefs.edit().putLong("core_oneshot_time", System.currentTimeMillis() - 4_500).commit();
        SettingActivity reopened = versionShown();
        // With 4.5 s of the 5 s used, about 0.5 s remain; waitUntil polls until the countdown
        // re-enables the open button, and CLEAR_CONFIG must have been sent by then.
        assertTrue(waitUntil(() -> reopened.findViewById(R.id.setting_open_btn).isEnabled()));
        assertEquals(CLEAR_CONFIG, shadowOf(app).getNextStartedService().getAction());

        // Turning the switch back on stores core=true and sends CONFIG again.
        reopened.findViewById(R.id.setting_core_switch).performClick();
        assertTrue(prefs.getBoolean("core", false));
        assertEquals(CONFIG, shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void aLockoutResumesWhenTheScreenReopensAndOpeningWithoutATownOnlyWarns() {
        serverVersion(37, 37);
        // Stopped 12.5 s ago, the screen still has 17.5 s of the 30 s lockout left. So the switch
        // is hidden, the countdown is shown and open is disabled.
        prefs.edit().putBoolean("core", false).putLong("core_stop_time", System.currentTimeMillis() - 12_500).commit();
        SettingActivity locked = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, locked.findViewById(R.id.setting_core_switch).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.setting_core_timeout_tv).getVisibility());
        assertFalse(locked.findViewById(R.id.setting_open_btn).isEnabled());

        // A zero stop time ends the lockout. With no household seeded, open only shows the
        // empty-household toast and starts no service.
        prefs.edit().putLong("core_stop_time", 0).commit();
        versionShown().findViewById(R.id.setting_open_btn).performClick();
        assertEquals(app.getString(R.string.empty_household_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void helpShowsTheFaqInfoPagesTermsAndChat() throws Exception {
        serverVersion(37, 37);
        SettingActivity activity = versionShown();

        // Info: four pages, the indicator follows the page
        DialogFragment info = shown(activity, R.id.setting_info_touch_area);
        ViewPager pager = info.getDialog().findViewById(R.id.info_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Moving to the last page (index 3) gives page4 the current-page drawable, while page1
        // shows the plain one.
        pager.setCurrentItem(3);
        assertEquals(R.drawable.page_current, shadowOf(info.getDialog().findViewById(R.id.page4).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.page, shadowOf(info.getDialog().findViewById(R.id.page1).getBackground()).getCreatedFromResId());

        // Terms: the hidden page; its script calls the bridge under TermsActivity's name
        DialogFragment terms = shown(activity, R.id.setting_terms_touch_area);
        WebView web = terms.getDialog().findViewById(R.id.terms_webview);
        assertEquals(StringTable.resolveName(1419434588345824788L), shadowOf(web).getLastLoadedUrl());
        // The bridge is looked up by the name it was registered under on the web view, then
        // showDetail is called by reflection, as the page's script would call it.
        Object bridge = shadowOf(web).getJavascriptInterface(StringTable.resolveName(1419444651454199316L));
        Method showDetail = bridge.getClass().getMethod("showDetail");
        // setAccessible lets the reflective call through even when the bridge's class is not
        // public.
        showDetail.setAccessible(true);
        showDetail.invoke(bridge);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StringTable.resolveName(1419434777324385812L), detail.getAction());
        // The started activity carries the apt_list_url string resource as its data.
        assertEquals(Uri.parse(app.getString(R.string.apt_list_url)), detail.getData());

        // Chat: no messaging service on this machine
        activity.findViewById(R.id.setting_kakao_touch_area).performClick();
        assertEquals(app.getString(R.string.setting_kakao_chat_fail), ShadowToast.getTextOfLatestToast());
        // FAQ: eight questions, but their rows' inflater is a hidden system service name
        // (FaqAdapter:32), so laying out the first row throws
        activity.findViewById(R.id.setting_faqs_touch_area).performClick();
        assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        // The FAQ dialog is still in place after the throw, so its adapter can be read: eight
        // groups, the first being the resolved question string.
        ExpandableListView list = lastDialog(activity).getDialog().findViewById(R.id.faq_listview);
        assertEquals(8, list.getExpandableListAdapter().getGroupCount());
        assertEquals(StringTable.resolveName(1419439458838738452L), list.getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void howtoScreenClosesOnOkay() {
        HouseholdHowtoActivity howto = Robolectric.buildActivity(HouseholdHowtoActivity.class).setup().get();
        howto.findViewById(R.id.howto_btn_tv).performClick();
        // Tapping the okay text finishes the how-to screen.
        assertTrue(howto.isFinishing());
    }
}
