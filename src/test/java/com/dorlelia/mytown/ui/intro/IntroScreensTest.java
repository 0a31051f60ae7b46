/*
 * Robolectric tests walk the first-run screens: the intro tour, the terms agreement, the
 * permission walk, and the denied and revoke screens, checking which activity each screen starts
 * next. Shadow helpers grant location or Bluetooth permissions, switch the GPS provider and exempt
 * the app from auto-revoke. This lets one test push the walk forward step by step, rebuilding
 * PermissionActivity after each change. next() pops the next started activity and checks its
 * class, and follow() builds that activity from the same intent, so a chain of screens runs as a
 * user would see it. Dialog buttons are reached through the last fragment the activity added.
 */
package com.dorlelia.mytown.ui.intro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.ui.auth.AuthRequestActivity;
import com.dorlelia.mytown.ui.household.HouseholdMainActivity;

import app.ble.scan.StringTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** J3 to J7: intro, terms, the permission walk, the denied and the auto-revoke screens. */
@RunWith(RobolectricTestRunner.class)
public class IntroScreensTest extends StubServerTest {

    /** The bool extra the permission screens hand to the main screen (HouseholdMainActivity's key). */
    private static final String FORCE = StringTable.resolveName(1419453228503889428L);
    /**
     * Preference key for the terms agreement: absent after cancel, true after okay.
     */
    private static final String TERMS = StringTable.resolveName(1419433737942300180L);
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // The same "pref" file that the screens write their flags into.
        return app().getSharedPreferences("pref", 0);
    }

    private static Intent next(Class<?> expected) {
        Intent intent = nextStartedActivity();
        // If no activity was started the intent is null and getComponent fails; if one was, it
        // must be of the expected class.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T follow(Class<T> type) {
        // The expected screen is built from the very intent that started it, so the extras it
        // carries reach the screen.
        return Robolectric.buildActivity(type, next(type)).setup().get();
    }

    /** A view of the dialog that the activity showed last. */
    private static View dialogView(FragmentActivity activity, int id) {
        // The wait's result isn't asserted; if no fragment appears in time, the lookup below fails
        // on an empty list.
        waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog().findViewById(id);
    }

    private static void grantLocation() {
        // All three location permissions, background included, are granted together so the walk's
        // location step sees them all held.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private static void grantBluetooth() {
        // The Bluetooth permissions are granted under their platform names.
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    private static void setGps(boolean on) {
        // The walk reads this GPS provider state at its GPS step.
        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    @Test
    public void introTourEndsAtTheTerms() {
        // Each intro screen advances by its button; once Intro3 is built, the preference read
        // below already holds false.
        Robolectric.buildActivity(Intro1Activity.class).setup().get().findViewById(R.id.intro1_binding_7).performClick();
        follow(Intro2Activity.class).findViewById(R.id.intro2_btn).performClick();
        Intro3Activity last = follow(Intro3Activity.class);
        assertFalse(prefs().getBoolean(StringTable.resolveName(1419433789481907732L), true));

        last.findViewById(R.id.intro3_btn).performClick();
        // Intro3's button leads to the terms screen.
        next(TermsActivity.class);
    }

    /**
     * The page's address is hidden, so the web view loads the placeholder and its bridge is never
     * called. The dialog's okay button reports onCancel, which agrees (as coded); cancel only
     * asks again.
     */
    @Test
    public void agreeingStoresTheFlagThatSplashReadsAndOpensThePermissions() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // The root's children are taken by position: child 2 opens the agreement dialog and child
        // 3 is the web view.
        ViewGroup root = (ViewGroup) ((ViewGroup) terms.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(StringTable.resolveName(1419444823252891156L), shadowOf((WebView) root.getChildAt(3)).getLastLoadedUrl());

        root.getChildAt(2).performClick();
        dialogView(terms, R.id.agree_cancel_btn).performClick();
        // Cancel shows the request-agreement toast and leaves the preference unset.
        assertEquals(terms.getString(R.string.request_agree_message), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains(TERMS));

        root.getChildAt(2).performClick();
        dialogView(terms, R.id.agree_okay_btn).performClick();
        // Okay stores true under TERMS and moves on to the permission screen.
        assertTrue(prefs().getBoolean(TERMS, false));
        next(PermissionActivity.class);
    }

    /**
     * J5 stops at its first step: the Bluetooth permissions are requested under their hidden
     * names, which Android denies; the dialog then leads to the app's settings (hidden action).
     */
    @Test
    public void permissionWalkStopsAtTheHiddenBluetoothPermissionNames() {
        PermissionActivity walk = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        walk.findViewById(R.id.permission_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(walk).getLastRequestedPermission();
        // The Bluetooth request uses code 12433, and the result below is fed back under the same
        // code.
        assertEquals(12433, request.requestCode);
        assertArrayEquals(new String[]{StringTable.resolveName(1419447507607451156L),
                StringTable.resolveName(1419447361578563092L), StringTable.resolveName(1419447194074838548L)},
                request.requestedPermissions);

        // Three denials make the walk show its Bluetooth-permission dialog, whose okay starts the
        // action checked below.
        walk.onRequestPermissionsResult(12433, request.requestedPermissions, new int[]{DENIED, DENIED, DENIED});
        dialogView(walk, R.id.dialog_bluetooth_permission_okay_btn).performClick();
        assertEquals(StringTable.resolveName(1419446077383341588L), nextStartedActivity().getAction());
    }

    /** Bluetooth off, GPS off and a denied location each stop the walk; all held, it ends with the extra. */
    @Test
    public void theWalkStopsAtEachUnmetStepAndEndsWithTheForceExtra() {
        grantBluetooth();
        // With the Bluetooth permissions held and GPS off, the first unmet step is the disabled
        // adapter, so the walk asks for it to be enabled, for a result.
        setGps(false);
        PermissionActivity walk = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        walk.findViewById(R.id.permission_btn).performClick();
        ShadowActivity.IntentForResult enable = shadowOf(walk).getNextStartedActivityForResult();
        assertEquals(StringTable.resolveName(1419447035161048596L), enable.intent.getAction());

        // A cancelled enable request brings a dialog whose okay finishes the walk.
        shadowOf(walk).receiveResult(enable.intent, Activity.RESULT_CANCELED, null);
        dialogView(walk, R.id.bluetooth_okay_btn).performClick();
        assertTrue(walk.isFinishing());

        // With the adapter on, a fresh walk reaches the GPS step, and that dialog's okay starts
        // the action checked below.
        shadowOf(app().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        walk = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        walk.findViewById(R.id.permission_btn).performClick();
        dialogView(walk, R.id.dialog_gps_okay_btn).performClick();
        assertEquals(StringTable.resolveName(1419448718788228628L), nextStartedActivity().getAction());

        // With GPS on, the next tap requests location under code 12434.
        setGps(true);
        walk.findViewById(R.id.permission_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(walk).getLastRequestedPermission();
        assertEquals(12434, request.requestCode);
        // an interrupted request brings no results, and the next tap asks again
        walk.onRequestPermissionsResult(12434, request.requestedPermissions, new int[0]);
        walk.findViewById(R.id.permission_btn).performClick();
        assertNotSame(request, shadowOf(walk).getLastRequestedPermission());
        // Two denials send the walk to the denied screen.
        walk.onRequestPermissionsResult(12434, request.requestedPermissions, new int[]{DENIED, DENIED});
        next(PermissionDeniedActivity.class);

        // With location granted, a fresh walk stops at the revoke screen until the exemption is
        // set; after that, the same tap ends at AuthRequestActivity with FORCE true.
        grantLocation();
        walk = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        walk.findViewById(R.id.permission_btn).performClick();
        next(PermissionRevokeActivity.class);
        shadowOf(app().getPackageManager()).setAutoRevokeWhitelisted(true);
        walk.findViewById(R.id.permission_btn).performClick();
        assertTrue(next(AuthRequestActivity.class).getBooleanExtra(FORCE, false));
    }

    @Test
    public void deniedScreenSendsToSettingsAndGoesOnOnceGranted() {
        ActivityController<PermissionDeniedActivity> denied = Robolectric.buildActivity(PermissionDeniedActivity.class).setup();
        denied.get().findViewById(R.id.permission_denied_btn_tv).performClick();
        assertEquals(StringTable.resolveName(1419445587757069844L), nextStartedActivity().getAction());

        grantLocation();
        shadowOf(app().getPackageManager()).setAutoRevokeWhitelisted(true);
        // The denied screen checks again when it resumes: with location granted and the exemption
        // set, pause and resume send it on to AuthRequestActivity.
        denied.pause().resume();
        assertTrue(next(AuthRequestActivity.class).getBooleanExtra(FORCE, false));
    }

    @Test
    public void revokeScreenSendsToSettingsAndGoesOnOnceExempt() throws Exception {
        ActivityController<PermissionRevokeActivity> revoke = Robolectric.buildActivity(PermissionRevokeActivity.class).setup();
        revoke.get().findViewById(R.id.permission_revoke_btn_tv).performClick();
        assertEquals(StringTable.resolveName(1419445321469097492L), nextStartedActivity().getAction());

        shadowOf(app().getPackageManager()).setAutoRevokeWhitelisted(true);
        // The test creates a file of this name in the files dir; with it present and the exemption
        // set, the revoke screen goes on to HouseholdMainActivity when resumed.
        assertTrue(new File(app().getFilesDir(), StringTable.resolveName(1419472500022146580L)).createNewFile());
        revoke.pause().resume();
        assertTrue(next(HouseholdMainActivity.class).getBooleanExtra(FORCE, false));
    }
}
