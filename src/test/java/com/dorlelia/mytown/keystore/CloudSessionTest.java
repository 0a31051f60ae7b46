/*
 * Builds the cloud client as the app does: a CloudSession over a KeyStoreManager and the cache
 * directory. It runs typed calls against the shared test server. Responses are read synchronously
 * with blockingFirst, so each assert sees the server's state after the call before it. One test
 * reconnects a session on an empty soft keystore and checks that calls still succeed.
 */
package com.dorlelia.mytown.keystore;

import com.dorlelia.mytown.StubServerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldadex.mytown.cloud.CloudService;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Option;
import com.veldadex.mytown.cloud.model.Visit;


import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyStore;


/** The cloud client as the app builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CloudSessionTest extends StubServerTest {

    private static final String HOUSEHOLD = "3f1d2c4b-5a69-4788-9a0b-1c2d3e4f5a60";
    private static final String KEY = "7a8b9c0d-1e2f-4a3b-8c4d-5e6f7a8b9c0d";

    /**
     * A new session per call, so each test starts from a client with no earlier state of its own.
     */
    private static CloudService client() {
        Context context = RuntimeEnvironment.getApplication();
        return new CloudSession(new KeyStoreManager(context), context.getCacheDir()).getCloudClient();
    }

    @Test
    public void readsTheHouseholdAsATypedModel() {
        // Gson's lenient parsing accepts the single-quoted, unquoted-name JSON used for the seed.
        server.seedHousehold(JsonParser.parseString("{uuid:'" + HOUSEHOLD + "',building:'101',room:'1203',"
                + "town:{name:'Hillside',has_parking:true,contract:2},"
                + "keys:[{uuid:'" + KEY + "',alias:'Front door',elevator:true}]}").getAsJsonObject());

        Household household = client().getHousehold(HOUSEHOLD).blockingFirst().body();

        assertEquals("1203", household.getRoom());
        // contract 2 is what isTypeTwoContract reports as true, alongside has_parking.
        assertTrue(household.getTown().hasParking() && household.getTown().isTypeTwoContract());
        // findKey matches the key by its uuid string and maps elevator onto isUseElevator.
        assertTrue(household.findKey(KEY).isUseElevator());
    }

    @Test
    public void sendsAVisitRequestThatTheHostThenAllows() {
        CloudService client = client();
        // A visit from one to three hours ahead, with a host contact whose phone is checked after
        // the round trip.
        Visit request = new Visit(DateTime.now().plusHours(1), DateTime.now().plusHours(3));
        request.setContact(new Option("Host", "01012345678"));

        assertTrue(client.createVisit(request.toRequest()).blockingFirst().isSuccessful());
        Visit sent = client.getVisits().blockingFirst().body().get(0);
        assertEquals("01012345678", sent.getContact().getPhone());
        // isEqual compares the instants, so a time zone changed by the round trip would not fail
        // the check.
        assertTrue(sent.getStartTime().isEqual(request.getStartTime()) && sent.isWaiting());

        // The host allows the visit by its id and the token returned with it; the next read shows
        // it active instead of waiting.
        assertTrue(client.updateVisit(sent.getId().toString(), sent.getToken()).blockingFirst().isSuccessful());
        assertTrue(client.getVisits().blockingFirst().body().get(0).isActive());
    }

    /** AuthWebViewClient reconnects on the manager's soft keystore, which may hold no entry yet. */
    @Test
    public void reconnectsOnASoftKeystoreWithoutEntries() throws Exception {
        KeyStore empty = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream initialises an empty keystore of the default type, with no
        // entries at all.
        empty.load(null, null);
        Context context = RuntimeEnvironment.getApplication();
        CloudSession session = new CloudSession(new KeyStoreManager(context), context.getCacheDir());

        session.reconnect(empty);

        // A successful call after reconnect shows the session rebuilt a working client from a
        // keystore with no entries.
        assertTrue(session.getCloudClient().getVisits().blockingFirst().isSuccessful());
    }
}
