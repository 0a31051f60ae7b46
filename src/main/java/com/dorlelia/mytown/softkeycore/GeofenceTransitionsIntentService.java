/*
 * Runs on an IntentService worker thread and turns each geofencing event from Google location
 * services into a start command for SoftkeyService. A failed event is logged by status code and
 * forwarded with that code under one action. An enter or exit is logged with its triggering fix,
 * and an exit with poor accuracy is dropped. Otherwise the transition type and the list of
 * geofence request ids are forwarded under another action. Other transition types are only logged.
 */
package com.dorlelia.mytown.softkeycore;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import logging.support.core.Logger;

import app.ble.scan.StringTable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Listener for geofence transition changes.
 * <p>
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition, and forwards them
 * to SoftkeyService.
 */
public class GeofenceTransitionsIntentService extends IntentService {

    public GeofenceTransitionsIntentService() {
        // Name for the worker thread.
        super(StringTable.resolveName(-4254615885926L));
    }

    /**
     * Handles incoming intents.
     *
     * @param intent the geofencing event intent.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        // hasError must be checked first, because a failed event carries only an error code and no
        // transition or location.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            int errorCode = geofencingEvent.getErrorCode();
            switch (errorCode) {
                case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                    Logger.warn(StringTable.resolveName(-4396349806694L));
                    break;

                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                    Logger.warn(StringTable.resolveName(-4495134054502L));
                    break;

                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                    Logger.warn(StringTable.resolveName(-4615393138790L));
                    break;

                default:
                    Logger.warn(StringTable.resolveName(-4761422026854L));
                    break;
            }

            // After logging, the raw status code is forwarded under its own action, so the service
            // sees every code, including codes outside the three named cases.
            Intent toService = new Intent(this, SoftkeyService.class);
            toService.setAction(StringTable.resolveName(-4860206274662L));
            toService.putExtra(StringTable.resolveName(-5182328821862L), errorCode);
            startService(toService);
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            // Reached only for enter or exit; any other transition, such as dwell, falls to the
            // else branch, which only logs it.
            Location location = geofencingEvent.getTriggeringLocation();

            // The formatter serves only the log line below; the formatted time never reaches the
            // service.
            DateFormat dateFormat = new SimpleDateFormat(StringTable.resolveName(-5586055747686L), Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone(StringTable.resolveName(-5710609799270L)));
            // currentTimeMillis minus elapsedRealtime gives the wall time of boot, and adding the
            // fix's elapsed nanos divided by 1,000,000 gives the fix's wall time. For example, now
            // 1,000,000 ms and elapsed 400,000 ms, with the fix at 390,000,000,000 ns (390,000
            // ms), gives 990,000 ms, which is 10 s ago.
            Date currentTime = new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() +
                    location.getElapsedRealtimeNanos() / 1000000);
            Logger.info(StringTable.resolveName(-5727789668454L) + location.getAccuracy() +
                    StringTable.resolveName(-5826573916262L) + location.getLatitude() +
                    StringTable.resolveName(-5869523589222L) + location.getLongitude() +
                    StringTable.resolveName(-5878113523814L) + location.getProvider() +
                    StringTable.resolveName(-5929653131366L) + dateFormat.format(currentTime));

            // Verify that the location is accurate enough to be processed.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT && location.getAccuracy() > 150.0F) {
                // Only exits are dropped when accuracy (in metres) is above 150; an enter with the
                // same accuracy is still forwarded.
                Logger.warn(StringTable.resolveName(-5951127967846L));
                return;
            }

            // Get the geofences that were triggered. A single event can trigger multiple geofences.
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

            // The request ids are copied into an ArrayList<String> so the list can go into the
            // intent as a serializable extra.
            ArrayList<String> triggeredFenceIds = new ArrayList<>();
            for (Geofence fence : triggeringGeofences) {
                triggeredFenceIds.add(fence.getRequestId());
            }

            // The transition type and the id list travel together under one action, so the service
            // gets every fence the single event triggered.
            Intent toService = new Intent(this, SoftkeyService.class);
            toService.setAction(StringTable.resolveName(-6092861888614L));
            toService.putExtra(StringTable.resolveName(-6414984435814L), geofenceTransition);
            toService.putExtra(StringTable.resolveName(-6715632146534L), triggeredFenceIds);
            startService(toService);
        } else {
            // Log the error.
            Logger.warn(StringTable.resolveName(-5482976532582L), geofenceTransition);
        }
    }
}
