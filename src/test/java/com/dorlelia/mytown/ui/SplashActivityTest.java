/*
 * Drives the launcher screen against the stub server that StubServerTest provides. Each test seeds
 * the version-check answer, builds SplashActivity through Robolectric, and then reads either the
 * update dialog it shows or the activity it starts next. answerMinimum ties the sent version and
 * the returned minimum to one number, while optionalUpdateCanBeSkipped seeds them apart.
 * routesToTheFirstUnmetStep meets one start condition at a time in shared application state and
 * relaunches after each, so its steps only pass in the order written.
 */
package com.dorlelia.mytown.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.ui.auth.AuthRequestActivity;
import com.dorlelia.mytown.ui.dialog.UpdateDialog;
import com.dorlelia.mytown.ui.household.HouseholdMainActivity;
import com.dorlelia.mytown.ui.intro.Intro1Activity;
import com.dorlelia.mytown.ui.intro.Intro3Activity;
import com.dorlelia.mytown.ui.intro.PermissionRevokeActivity;
import com.dorlelia.mytown.ui.intro.TermsActivity;

import app.ble.scan.StringTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J1 (version gate) and J2 (route to the first unmet step), from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StubServerTest {

    /** The request's version key and the answer's minimum-version key (SplashActivity's). */
    private static final String SENT = StringTable.resolveName(1419433823841646100L);
    private static final String MINIMUM = StringTable.resolveName(1419433656337921556L);

    /**
     * Passes the same number both as the seed's version and as the MINIMUM value in the answer
     * body, so answerMinimum(38) pairs 38 with 38.
     */
    private static void answerMinimum(int version) {
        server.seedVersionCheck(SENT, version, json("{'" + MINIMUM + "':" + version + "}"));
    }

    /**
     * Each call runs a fresh SplashActivity through its whole lifecycle, so it sees any state
     * changed since the last call, and returns the class name of the activity it started.
     */
    private static String nextScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextStartedActivity().getComponent().getClassName();
    }

    private static Dialog updateDialog(SplashActivity splash) {
        // The dialog is added only after the version answer arrives, so this waits for a fragment
        // and then takes the first one as the UpdateDialog.
        waitUntil(() -> !splash.getSupportFragmentManager().getFragments().isEmpty());
        return ((UpdateDialog) splash.getSupportFragmentManager().getFragments().get(0)).getDialog();
    }

    /** A minimum above 37 answers 426: the forced dialog offers only the store, whose action is hidden. */
    @Test
    public void forcedUpdateOpensTheStoreUnderTheHiddenAction() {
        // The request carries 37, as asserted below, so a minimum of 38 gives the forced case.
        answerMinimum(38);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = updateDialog(splash);
        // With the select layout gone, the dialog offers no way to go on without updating.
        assertEquals(View.GONE, dialog.findViewById(R.id.update_btn_select_layout).getVisibility());

        dialog.findViewById(R.id.update_btn).performClick();
        assertEquals(StringTable.resolveName(1419434386482361876L), nextStartedActivity().getAction());
        // In the forced case the splash finishes rather than routing on.
        assertTrue(splash.isFinishing());
        // Confirms the version the app reports: the first POST to versions/check holds 37 under
        // SENT.
        assertEquals(37, json(server.received("POST", "versions/check").get(0).text()).get(SENT).getAsInt());
    }

    /** Intro, then terms, permissions, auto-revoke, then registration or main by the keystore file. */
    @Test
    public void routesToTheFirstUnmetStep() throws Exception {
        // A minimum equal to the sent 37 passes the gate, so only the routing decides the next
        // screen.
        answerMinimum(37);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Intro1Activity.class.getName(), nextScreen());
        // Setting up Intro3Activity is enough for the next launch to pass the intro and stop at
        // terms.
        Robolectric.buildActivity(Intro3Activity.class).setup();
        assertEquals(TermsActivity.class.getName(), nextScreen());

        // Stores a true flag in the "pref" file under a resolved key; commit() writes it
        // synchronously, before the next launch reads it.
        app.getSharedPreferences("pref", 0).edit().putBoolean(StringTable.resolveName(1419433737942300180L), true).commit();
        // Grants the Bluetooth and location permissions, background location included, so routing
        // moves past the permission step to the auto-revoke step.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertEquals(PermissionRevokeActivity.class.getName(), nextScreen());

        shadowOf(app.getPackageManager()).setAutoRevokeWhitelisted(true);
        assertEquals(AuthRequestActivity.class.getName(), nextScreen());

        // An empty file under the keystore name is enough to route to the main screen.
        // createNewFile returns false if the file already exists, so the assert also catches a
        // file left behind.
        assertTrue(new File(app.getFilesDir(), StringTable.resolveName(1419472500022146580L)).createNewFile());
        assertEquals(HouseholdMainActivity.class.getName(), nextScreen());
    }

    /** A higher minimum with 200 offers the optional dialog; "later" goes on to the start screens. */
    @Test
    public void optionalUpdateCanBeSkipped() {
        // Unlike answerMinimum, the seeded version and the minimum differ: 0 against 38.
        server.seedVersionCheck(SENT, 0, json("{'" + MINIMUM + "':38}"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = updateDialog(splash);
        assertEquals(View.GONE, dialog.findViewById(R.id.update_btn).getVisibility());

        dialog.findViewById(R.id.update_after_btn).performClick();
        assertEquals(Intro1Activity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Unlike the forced case, skipping leaves the splash running while the intro starts.
        assertFalse(splash.isFinishing());
    }
}
