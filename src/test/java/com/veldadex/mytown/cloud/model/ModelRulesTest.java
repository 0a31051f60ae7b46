/*
 * Checks the rules that Visit and Household compute themselves, on models that Gson reads from
 * JSON shaped like the server's. Visits are built with hours relative to now, so their states
 * depend on the clock. Households are built with one contract type and three keys to check key
 * lookup, the choice of an active key, and the available count.
 */
package com.veldadex.mytown.cloud.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

/** The models' own rules that the screens rest on, on models read from JSON as the server sends them. */
public class ModelRulesTest {

    private static final Gson GSON = new Gson();
    /**
     * A fixed date in the future, used as the household's own valid_until and as that of two of
     * its keys.
     */
    private static final String UNTIL = "2030-01-31T15:00:00.000Z";

    private static String hoursFromNow(int hours) {
        return DateTime.now(DateTimeZone.UTC).plusHours(hours).toString();
    }

    /**
     * A plain Gson read, with no custom adapters, so the date strings must be ones Visit itself
     * can read.
     */
    private static Visit visit(int status, boolean received, int startHours, int endHours) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("received", received);
        json.addProperty("start_time", hoursFromNow(startHours));
        json.addProperty("end_time", hoursFromNow(endHours));
        return GSON.fromJson(json, Visit.class);
    }

    @Test
    public void visitStatesFollowItsStatusAndHours() {
        Visit sent = visit(Visit.STATUS_REQUESTED, false, 1, 3);
        // A request that was sent, not received, is waiting and in no other state.
        assertTrue(sent.isWaiting());
        assertFalse(sent.isRequesting() || sent.isActive() || sent.isFinished());

        Visit received = visit(Visit.STATUS_REQUESTED, true, 1, 3);
        assertTrue(received.isRequesting() && received.isPriority());
        assertFalse(received.isWaiting());
        // A received request whose time has already passed is no longer requesting.
        assertFalse(visit(Visit.STATUS_REQUESTED, true, -3, -1).isRequesting());

        Visit upcoming = visit(Visit.STATUS_ISSUED, false, 1, 3);
        assertTrue(upcoming.isActive());
        // An issued visit that has not started yet is active but not available; it becomes
        // available only within its hours.
        assertFalse(upcoming.isAvailable());
        assertTrue(visit(Visit.STATUS_ISSUED, false, -1, 1).isAvailable());

        Visit ended = visit(Visit.STATUS_ISSUED, false, -3, -1);
        // An issued visit whose end has passed counts as expired and finished.
        assertTrue(ended.isExpired() && ended.isFinished());
        assertFalse(ended.isActive() || ended.isAvailable());

        Visit used = visit(Visit.STATUS_USED, false, -1, 1);
        // A used visit is finished even while its hours are still running.
        assertTrue(used.isUsed() && used.isFinished());
        assertFalse(used.isActive() || used.isAvailable());
    }

    /**
     * The town has price 100, default_ct_amount 2 and ex_price 30. Keys a and b are subscribed, a
     * until an earlier date and b until UNTIL; key c is not subscribed.
     */
    private static Household household(int contract) {
        return GSON.fromJson(JsonParser.parseString("{uuid:'9b2f6c1e-0d7a-4c39-8f55-2a8e1b4c7d01',"
                + "town:{contract:" + contract + ",price:100,default_ct_amount:2,ex_price:30},"
                + "subscribed:true,valid_until:'" + UNTIL + "',keys:["
                + "{uuid:'5e0c2f7a-1b3d-4e8f-9a6b-0c1d2e3f4a51',alias:'a',subscribed:true,valid_until:'2029-12-31T15:00:00.000Z'},"
                + "{uuid:'5e0c2f7a-1b3d-4e8f-9a6b-0c1d2e3f4a52',alias:'b',subscribed:true,valid_until:'" + UNTIL + "'},"
                + "{uuid:'5e0c2f7a-1b3d-4e8f-9a6b-0c1d2e3f4a53',alias:'c',valid_until:'" + UNTIL + "'}]}"), Household.class);
    }

    @Test
    public void householdFindsItsKeysByUuid() {
        Household household = household(1);
        // findKey returns the same object held in the key list, and null for a uuid it does not
        // hold.
        assertSame(household.getKeys().get(1), household.findKey("5e0c2f7a-1b3d-4e8f-9a6b-0c1d2e3f4a52"));
        assertNull(household.findKey("5e0c2f7a-1b3d-4e8f-9a6b-0c1d2e3f4a59"));
    }

    @Test
    public void onlyTheTypeTwoContractCountsKeysAndPicksTheSubscribedKey() {
        Household two = household(2);
        // resolveDuplicates runs before the checks below, which depend on what it computes.
        two.resolveDuplicates();
        // Of the two subscribed keys, b, whose valid_until is the later one and equal to the
        // household's, is the active key.
        assertSame(two.getKeys().get(1), two.getActiveKey());
        // Key a, the other subscribed key, and the household are both flagged as duplicate
        // subscribed.
        assertTrue(two.isDuplicateSubscribed() && two.getKeys().get(0).isDuplicateSubscribed());
        // 100 + (3 − 2) × 30 = 130: price, then three keys less default_ct_amount 2, times
        // ex_price.
        assertEquals(100 + (3 - 2) * 30, two.getAvailableCount());

        Household one = household(1);
        one.resolveDuplicates();
        // With contract type 1, the test expects no active key, no duplicate flag and a count
        // equal to the price alone.
        assertNull(one.getActiveKey());
        assertFalse(one.isDuplicateSubscribed());
        assertEquals(100, one.getAvailableCount());
    }
}
