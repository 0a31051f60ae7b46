package com.dorlelia.mytown.ui.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dorlelia.mytown.App;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.ui.dialog.DeleteSoftkeyDialog;
import com.dorlelia.mytown.ui.dialog.InactiveFailDialog;
import com.dorlelia.mytown.ui.dialog.InactiveSoftkeyDialog;
import com.dorlelia.mytown.ui.household.HouseholdFragment;
import com.dorlelia.mytown.ui.key.contact.ContactListActivity;
import com.google.gson.JsonObject;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Key2;

import app.ble.scan.StringTable;

import io.reactivex.plugins.RxJavaPlugins;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J15 to J20: a household's keys and what is done with them, against the stand-in server with a
 * resident whose one household holds two keys. This device's own key can't be known here: the
 * keystore type is a hidden string, so KeyStoreManager.getDeviceUuid() is null.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyJobsTest extends StubServerTest {

    private static final String HOUSEHOLD = "7d1f4a52-3c2e-4b8e-9a41-2f6d0c1b5e11";
    private static final String KIM = "1a2b3c4d-0000-4000-8000-000000000001";
    private static final String LEE = "1a2b3c4d-0000-4000-8000-000000000002";
    private static final String RECEIVER = "9f8e7d6c-0000-4000-8000-0000000000aa";

    private final App app = (App) RuntimeEnvironment.getApplication();

    private static String key(String uuid, String alias, int validDays, boolean subscribed) {
        DateTime now = DateTime.now(DateTimeZone.UTC);
        return "{uuid:'" + uuid + "', alias:'" + alias + "', registrar:'Kim', registered_at:'" + now.minusDays(1)
                + "', valid_until:'" + now.plusDays(validDays) + "', subscribed:" + subscribed + "}";
    }

    @Before
    public void seedHousehold() {
        server.seedHousehold(json("{uuid:'" + HOUSEHOLD + "', building:'101', room:'1203', town:{uuid:'"
                + "2c9e7f10-5d3a-4e6b-8f21-9a0b1c2d3e4f', name:'Maple', contract:1, price:3300}, receivers:[{uuid:'" + RECEIVER + "'}], keys:["
                + key(KIM, "Kim", 20, false) + "," + key(LEE, "Lee", 90, true) + "]}"));
        server.seedResident(json("{households:['" + HOUSEHOLD + "']}"));
    }

    /** The household as the app's own sync leaves it. */
    private Household synced() {
        app.backupManager.syncHouseholds().blockingAwait();
        return app.backupManager.findHouseholdById(HOUSEHOLD);
    }

    private static Key2 keyOf(Household household, String uuid) {
        return household.findKey(uuid);
    }

    /** The key's screen as the list opens it for a tapped key, once its sync has shown the key. */
    private SoftkeyActivity softkeyOf(String key) {
        Household household = synced();
        Intent intent = new Intent(app, SoftkeyActivity.class)
                .putExtra(StringTable.resolveName(1419441060861539860L), household)
                .putExtra(StringTable.resolveName(1419441017911866900L), keyOf(household, key));
        SoftkeyActivity softkey = Robolectric.buildActivity(SoftkeyActivity.class, intent).setup().get();
        assertTrue(waitUntil(() -> softkey.findViewById(R.id.key_loading_layout).getVisibility() == View.GONE));
        return softkey;
    }

    private static View dialogView(FragmentActivity activity, Class<? extends DialogFragment> type, int id) {
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        Dialog dialog = activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .map(f -> ((DialogFragment) f).getDialog()).findFirst().get();
        return dialog.findViewById(id);
    }

    /**
     * J15: the household card opens the list, which reads the household from the server and then
     * closes: this device's key (null here) is not among its keys.
     */
    @Test
    public void keyListLoadsTheHouseholdAndClosesWithoutThisDevicesKey() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HouseholdFragment card = new HouseholdFragment();
        card.initialize(host, null, ""); // as HouseholdMainActivity does, with the null device uuid
        card.setHousehold(synced());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        card.getView().performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        int reads = server.received("GET", "households/" + HOUSEHOLD).size();

        KeyListActivity list = Robolectric.buildActivity(KeyListActivity.class, open).setup().get();
        assertTrue(waitUntil(list::isFinishing));
        assertEquals(reads + 1, server.received("GET", "households/" + HOUSEHOLD).size());
        assertEquals(app.getString(R.string.already_deleted_household), ShadowToast.getTextOfLatestToast());
    }

    /**
     * J16 from the key list: the key's status after a sync; delete removes it on the server, and
     * the answer's uuid sits under a hidden JSON key, so the screen reports a failure and goes back
     * to the list.
     */
    @Test
    public void softkeyShowsItsStatusAndDeleteRemovesItOnTheServer() {
        SoftkeyActivity softkey = softkeyOf(KIM);
        assertEquals(View.VISIBLE, softkey.findViewById(R.id.softkey_extend_btn_tv).getVisibility());
        assertEquals(View.GONE, softkey.findViewById(R.id.softkey_cancel_btn_tv).getVisibility());

        softkey.findViewById(R.id.softkey_delete_btn_touch_frame).performClick();
        dialogView(softkey, DeleteSoftkeyDialog.class, R.id.delete_softkey_okay_btn).performClick();
        Intent back = nextStartedActivity();
        assertEquals(KeyListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(HOUSEHOLD, ((Household) back.getSerializableExtra(StringTable.resolveName(1419453670885520916L))).getUuid().toString());
        assertNull(keyOf(synced(), KIM));
        assertEquals(app.getString(R.string.appkey_delete_error_message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * J17 from the list's add button: the contact list checks and requests the contacts
     * permission by hidden names; Android knows no such permission, denies it, and the screen
     * closes before any contact is read or key sent.
     */
    @Test
    public void contactListStopsAtTheHiddenContactsPermission() {
        Intent intent = new Intent(app, KeyListActivity.class).putExtra(StringTable.resolveName(1419453670885520916L), synced());
        Robolectric.buildActivity(KeyListActivity.class, intent).setup().get().findViewById(R.id.keys_add_btn).performClick();
        Intent open = nextStartedActivity();
        assertEquals(ContactListActivity.class.getName(), open.getComponent().getClassName());

        ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class, open).setup().get();
        String[] requested = shadowOf(contacts).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {StringTable.resolveName(1419444436705834516L)}, requested);
        assertEquals(0, ((ListView) contacts.findViewById(R.id.contacts_list_view)).getAdapter().getCount());
        contacts.onRequestPermissionsResult(1, requested, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(contacts.isFinishing());
        assertTrue(server.received("POST", "households/").isEmpty());
    }

    /**
     * J18: extend opens the payment details, and pay asks the server for a payment, which the
     * billing stand-in leaves unpaid. The payment page's address sits under a hidden JSON key of
     * the answer, so the screen shows an error and PayActivity is not reached.
     */
    @Test
    public void payRequestsAnUnpaidPaymentAndStopsAtTheAnswersHiddenKey() {
        SoftkeyActivity softkey = softkeyOf(KIM);
        softkey.findViewById(R.id.softkey_extend_btn_tv).performClick();
        Intent open = nextStartedActivity();
        assertEquals(PayInfoActivity.class.getName(), open.getComponent().getClassName());

        PayInfoActivity payInfo = Robolectric.buildActivity(PayInfoActivity.class, open).setup().get();
        payInfo.findViewById(R.id.payinfo_btn).performClick();
        assertTrue(waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.general_error_message))));
        JsonObject payment = server.payments().stream().filter(p -> KIM.equals(p.get("key").getAsString())).findFirst().get();
        assertFalse(payment.get("paid").getAsBoolean());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** J19: the list's name button; an empty name is refused, a name is kept under the household uuid. */
    @Test
    public void townNameIsSavedUnderTheHouseholdUuid() {
        Intent intent = new Intent(app, TownNameSettingActivity.class).putExtra(StringTable.resolveName(1419443105265972756L), synced());
        TownNameSettingActivity setting = Robolectric.buildActivity(TownNameSettingActivity.class, intent).setup().get();
        EditText name = setting.findViewById(R.id.town_name_setting_binding_1);
        assertEquals("Maple 101-1203", name.getText().toString());

        name.setText("");
        setting.findViewById(R.id.town_setting_okay_btn).performClick();
        assertEquals(app.getString(R.string.require_household_name_message), ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());

        name.setText("Home");
        setting.findViewById(R.id.town_setting_okay_btn).performClick();
        assertTrue(setting.isFinishing());
        assertEquals("Home", app.getSharedPreferences("pref", Context.MODE_PRIVATE).getString(HOUSEHOLD, ""));
    }

    /**
     * J20: the elevator options are those of this device's key, looked up by the device uuid,
     * which is null here: the screen fails as it opens and nothing is sent.
     */
    @Test
    public void elevatorSettingStopsAtTheMissingDeviceUuid() {
        Intent intent = new Intent(app, ElevatorSettingActivity.class).putExtra(StringTable.resolveName(1419443148215645716L), synced());
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(ElevatorSettingActivity.class, intent).setup());
        assertTrue(server.received("PUT", "households/").isEmpty());
    }

    private static void inactivate(SoftkeyActivity softkey) {
        softkey.findViewById(R.id.softkey_cancel_btn_tv).performClick();
        dialogView(softkey, InactiveSoftkeyDialog.class, R.id.inactive_softkey_okay_btn).performClick();
    }

    /**
     * J16's inactivation cancels the key's payment: with none on record the server refuses and the
     * screen asks for the owner's payment; once a payment is made and marked paid, it is cancelled
     * and the screen restarts on the same key.
     */
    @Test
    public void inactivationCancelsThePaymentOnRecordOrAsksForOne() {
        SoftkeyActivity lee = softkeyOf(LEE);
        inactivate(lee);
        assertEquals(View.VISIBLE, dialogView(lee, InactiveFailDialog.class, R.id.inactive_okay_btn).getVisibility());
        assertEquals(View.VISIBLE, lee.findViewById(R.id.softkey_cancel_btn_tv).getVisibility());

        softkeyOf(KIM).findViewById(R.id.softkey_extend_btn_tv).performClick();
        Robolectric.buildActivity(PayInfoActivity.class, nextStartedActivity()).setup().get().findViewById(R.id.payinfo_btn).performClick();
        assertTrue(waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.general_error_message))));
        server.markKeyPaid(HOUSEHOLD, KIM);
        SoftkeyActivity kim = softkeyOf(KIM);
        inactivate(kim);
        Intent restart = nextStartedActivity();
        assertEquals(SoftkeyActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(KIM, ((Key2) restart.getSerializableExtra(StringTable.resolveName(1419441017911866900L))).getUuid().toString());
        assertEquals(app.getString(R.string.appkey_inactive_success_message), ShadowToast.getTextOfLatestToast());
        assertFalse(keyOf(synced(), KIM).isSubscribed());
    }

    /**
     * J16 from the hall notification (the softkey core's broadcast extras): the household is found
     * by its receiver after a sync, and the key to show is this device's own, whose uuid is null
     * here: the screen stays loading and opens nothing.
     */
    @Test
    public void hallNotificationFindsTheHouseholdButNotThisDevicesKey() {
        Intent hall = new Intent(app, SoftkeyActivity.class)
                .putExtra(StringTable.resolveName(1419441138170951188L), StringTable.resolveName(1419441116696114708L))
                .putExtra(StringTable.resolveName(1419441099516245524L), RECEIVER);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            SoftkeyActivity softkey = Robolectric.buildActivity(SoftkeyActivity.class, hall).setup().get();
            assertTrue(waitUntil(() -> !errors.isEmpty()));
            assertTrue(errors.get(0) instanceof NullPointerException);
            assertEquals("loadHousehold", errors.get(0).getStackTrace()[0].getMethodName());
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(View.VISIBLE, softkey.findViewById(R.id.key_loading_layout).getVisibility());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
