package com.dorlelia.mytown.ui.household;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorlelia.mytown.App;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.helper.bluetooth.BleAdvertiser;
import com.dorlelia.mytown.helper.bluetooth.BleScanner;
import com.google.gson.JsonObject;
import com.veldadex.mytown.cloud.model.Elevator;
import com.veldadex.mytown.cloud.model.Household;

import app.ble.scan.StringTable;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * J10, J12, J13 and J14: the household home and the screens its buttons open, each started with
 * the intent its button builds, against the stand-in server with a resident and households seeded.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseholdScreensTest extends StubServerTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final List<Throwable> logged = new ArrayList<>();
    private final Timber.Tree recorder = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (t != null) {
                logged.add(t);
            }
        }
    };

    @Before
    public void plantRecorder() {
        Timber.plant(recorder);
    }

    @After
    public void uprootRecorder() {
        Timber.uproot(recorder);
    }

    /** Seeds the households for a resident and reads them as the app syncs them. */
    private List<Household> households(String... households) {
        StringBuilder uuids = new StringBuilder();
        for (String household : households) {
            JsonObject seeded = json(household);
            server.seedHousehold(seeded);
            uuids.append(uuids.length() == 0 ? "" : ",").append('"').append(seeded.get("uuid").getAsString()).append('"');
        }
        server.seedResident(json("{households:[" + uuids + "]}"));
        app.backupManager.syncHouseholds().blockingAwait();
        return app.backupManager.getHouseholds();
    }

    private Household household(String uuid) {
        return households("{uuid:'" + uuid + "',building:'101',room:'1203',keys:[],receivers:[],"
                + "town:{uuid:'8d6f3c2e-0000-4000-8000-000000000001',name:'Riverside',has_parking:true}}").get(0);
    }

    private static StackTraceElement top(Throwable error) {
        return error.getStackTrace()[0];
    }

    /** J10: onCreate gets the Bluetooth manager under a hidden service name (:519), null here. */
    @Test
    public void householdHomeStopsAtItsHiddenBluetoothServiceName() {
        household("11111111-0000-4000-8000-000000000010");
        int syncs = server.received("GET", "residents/auth").size();

        ActivityController<HouseholdMainActivity> main = Robolectric.buildActivity(HouseholdMainActivity.class);
        NullPointerException stop = assertThrows(NullPointerException.class, main::setup);

        assertEquals(HouseholdMainActivity.class.getName() + ".onCreate",
                top(stop).getClassName() + "." + top(stop).getMethodName());
        assertNotNull(main.get().findViewById(R.id.main_title_line));
        assertEquals(syncs, server.received("GET", "residents/auth").size());
        assertTrue(server.received("POST", "residents/fcm").isEmpty());
    }

    /** J10's household cards: the subscription contract and the renewal window pick the views. */
    @Test
    public void householdCardsShowSubscriptionStatusOrRenewalByContract() {
        String soon = LocalDate.now().plusDays(10) + "T00:00:00.000Z";
        List<Household> households = households(
                "{uuid:'11111111-0000-4000-8000-000000000011',subscribed:true,valid_until:'" + soon + "',keys:[],"
                        + "town:{uuid:'8d6f3c2e-0000-4000-8000-000000000002',contract:2}}",
                "{uuid:'11111111-0000-4000-8000-000000000012',keys:[{uuid:'22222222-0000-4000-8000-000000000001',"
                        + "alias:'a',valid_until:'" + soon + "'}],town:{uuid:'8d6f3c2e-0000-4000-8000-000000000003'}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<HouseholdFragment> cards = new ArrayList<>();
        for (Household household : households) {
            HouseholdFragment card = new HouseholdFragment();
            card.initialize(host, null, "home");
            card.setHousehold(household);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
            cards.add(card);
        }

        assertEquals("renewal 8, status 0, expired 8", visibility(cards.get(0)));
        assertEquals("renewal 0, status 8, expired 0", visibility(cards.get(1)));
    }

    /** J10's household card: a household that holds no keys binds an empty key line. */
    @Test
    public void householdCardWithoutKeysBindsAnEmptyKeyLine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HouseholdFragment card = new HouseholdFragment();
        card.initialize(host, null, "home");
        card.setHousehold(household("11111111-0000-4000-8000-000000000013"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.getBinding().hasPendingBindings());
    }

    private static String visibility(HouseholdFragment card) {
        return "renewal " + card.getBinding().renewalView.getVisibility() + ", status "
                + card.getBinding().keyStatusView.getVisibility() + ", expired "
                + card.getBinding().expiredView.getVisibility();
    }

    /** J12: goParking's intent; injection builds BleScanner, whose hidden service name gives null. */
    @Test
    public void parkingStopsWhereItsScannerLooksUpTheHiddenBluetoothService() {
        Intent intent = new Intent(app, ParkingActivity.class)
                .putExtra(StringTable.resolveName(1419452794712192532L), household("11111111-0000-4000-8000-000000000020"));

        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(ParkingActivity.class, intent).setup());

        assertEquals(BleScanner.class.getName() + ".<init>", top(stop).getClassName() + "." + top(stop).getMethodName());
    }

    /** J13: goSos's intent; injection builds BleAdvertiser, whose hidden service name gives null. */
    @Test
    public void emergencyCallStopsWhereItsAdvertiserLooksUpTheHiddenBluetoothService() {
        Intent intent = new Intent(app, EmergencyActivity.class);

        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(EmergencyActivity.class, intent).setup());

        assertEquals(BleAdvertiser.class.getName() + ".<init>", top(stop).getClassName() + "." + top(stop).getMethodName());
    }

    /** Opens the elevator screen as goElevator does, with the elevator answer seeded. */
    private ElevatorMonitoringActivity openElevator(String uuid, int status) {
        Household household = household(uuid);
        server.seedElevator(uuid, status, new JsonObject());
        Intent intent = new Intent(app, ElevatorMonitoringActivity.class)
                .putExtra(StringTable.resolveName(1419452751762519572L), household);
        return Robolectric.buildActivity(ElevatorMonitoringActivity.class, intent).setup().get();
    }

    private boolean toastShown(int text) {
        return waitUntil(() -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * J14: the screen asks for the household's elevator answer; the broker URL is read under a
     * hidden key the server can't know (:186), so the screen shows the error state before any
     * MQTT connection. The call button still calls the elevator.
     */
    @Test
    public void elevatorMonitoringStopsAtTheHiddenUrlFieldAndTheCallGoesThrough() {
        String uuid = "11111111-0000-4000-8000-000000000030";
        ElevatorMonitoringActivity activity = openElevator(uuid, 200);

        assertTrue(waitUntil(() -> logged.stream().anyMatch(e -> e instanceof NullPointerException
                && top(e).getMethodName().equals("handleConnectionInfo"))));
        assertEquals(1, server.received("GET", "elevator/households/" + uuid).size());
        TextView status = activity.findViewById(R.id.elevator_monitoring_binding_3);
        assertTrue(waitUntil(() -> status.getText().toString().equals(app.getString(R.string.ev_error_message))));

        activity.findViewById(R.id.elevator_monitoring_binding_2).performClick();
        assertTrue(toastShown(R.string.ev_call_success));
        assertEquals(1, server.received("POST", "elevator/households/" + uuid + "/call").size());
    }

    /** J14: 401 from the elevator answer shows the expired view; the call then fails too. */
    @Test
    public void unauthorizedElevatorServiceShowsTheExpiredViewAndTheCallFails() {
        ElevatorMonitoringActivity activity = openElevator("11111111-0000-4000-8000-000000000031", 401);

        TextView status = activity.findViewById(R.id.elevator_monitoring_binding_3);
        assertTrue(waitUntil(() -> status.getText().toString().equals(app.getString(R.string.ev_expired_message))));
        activity.findViewById(R.id.elevator_monitoring_binding_2).performClick();
        assertTrue(toastShown(R.string.ev_call_fail));
    }

    /**
     * J14's status messages: 0xA1, a version of at most 1, a nonzero status and one skipped byte,
     * then 6-byte records into the list; any other header hides the list.
     */
    @Test
    public void statusRecordsFillTheListAndOtherHeadersHideIt() {
        ElevatorMonitoringActivity activity = openElevator("11111111-0000-4000-8000-000000000032", 200);
        ListView list = activity.findViewById(R.id.elevator_monitoring_binding_1);
        TextView status = activity.findViewById(R.id.elevator_monitoring_binding_3);
        // the first answer carries no broker address: its error shows the status before the feed
        assertTrue(waitUntil(() -> status.getVisibility() == View.VISIBLE));
        byte[] records = {(byte) 0xA1, 1, 1, 0, 1, '0', '3', 1, 2, 1, 2, '1', '2', 0, 0, 0};
        byte[][] rejected = {{(byte) 0xA2, 1, 1, 0}, {(byte) 0xA1, 2, 1, 0}, {(byte) 0xA1, 1, 0, 0}};

        for (byte[] other : rejected) {
            activity.messageArrived("topic", new MqttMessage(records));
            assertTrue(waitUntil(() -> list.getVisibility() == View.VISIBLE));
            activity.messageArrived("topic", new MqttMessage(other));
            assertTrue(waitUntil(() -> list.getVisibility() == View.GONE));
        }
        assertEquals(2, list.getAdapter().getCount());
        Elevator first = (Elevator) list.getAdapter().getItem(0);
        assertEquals("03", first.getFloor());
        assertTrue(first.isMovingUp() && first.isOpen());
    }
}
