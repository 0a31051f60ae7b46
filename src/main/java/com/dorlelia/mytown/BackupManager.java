package com.dorlelia.mytown;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.upload.UploadLogAppender;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.veldadex.mytown.cloud.CloudService;
import com.veldadex.mytown.cloud.model.Applicant;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.ParkingData;
import com.veldadex.mytown.cloud.model.Receiver;
import com.veldadex.mytown.cloud.model.Visit;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Holds the resident's households, applicants and visits as the cloud last gave them, syncs them
 * through the CloudService and keeps a backup of the last sync in the files dir, so that they
 * survive a restart and a failed sync can fall back to them (loadBackups).
 *
 * The households are those that the resident's record (GET residents/auth) lists by uuid under
 * "households"; each one is then read in full (GET households/{uuid}).
 */
public class BackupManager {

    private static final String BACKUP_FILE = "backup.json";

    /** Everything that is backed up, in one file. */
    private static class Backup {
        List<Household> households = new ArrayList<>();
        List<Applicant> applicants = new ArrayList<>();
        List<Visit> visits = new ArrayList<>();
        List<Visit> guestVisits = new ArrayList<>();

        Backup copy() {
            Backup copy = new Backup();
            copy.households = households;
            copy.applicants = applicants;
            copy.visits = visits;
            copy.guestVisits = guestVisits;
            return copy;
        }
    }

    private final Gson gson;
    private final Context context;
    private final CloudSession cloudSession;
    private final KeyStoreManager keyStoreManager;
    private final AppPreferences preferences;
    private final UploadLogAppender uploadLogAppender;

    /** Replaced as a whole after each sync, so readers on the main thread see one state. */
    private volatile Backup current = new Backup();

    public BackupManager(Gson gson, Context context, CloudSession cloudSession, KeyStoreManager keyStoreManager,
                         AppPreferences preferences, UploadLogAppender uploadLogAppender) {
        this.gson = gson;
        this.context = context;
        this.cloudSession = cloudSession;
        this.keyStoreManager = keyStoreManager;
        this.preferences = preferences;
        this.uploadLogAppender = uploadLogAppender;
        loadBackups();
    }

    private static <T> T body(Response<T> response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }

    private List<String> householdUuids(JsonObject resident) {
        String[] uuids = gson.fromJson(resident.get("households"), String[].class);
        return uuids == null ? Collections.emptyList() : Arrays.asList(uuids);
    }

    /** The parking place that ParkingActivity saved under the household's town uuid. */
    private Household withParkingData(Household household) {
        String parkingData = preferences.getStringValue(household.getTown().getUuid().toString());
        if (!parkingData.isEmpty()) {
            household.setParkingData(gson.fromJson(parkingData, ParkingData.class));
        }
        return household;
    }

    private File backupFile() {
        return new File(context.getFilesDir(), BACKUP_FILE);
    }

    private synchronized void save(Backup backup) {
        current = backup;
        try (Writer writer = new FileWriter(backupFile())) {
            gson.toJson(backup, writer);
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    /**
     * Reads the households the resident's record lists, and keeps them once all are read. Any
     * error answer (410 when a household is gone) fails the sync and keeps what was there.
     */
    public Completable syncHouseholds() {
        return Observable.defer(() -> {
            CloudService cloud = cloudSession.getCloudClient();
            return cloud.getResidentAuth()
                    .map(BackupManager::body)
                    .flatMapIterable(this::householdUuids)
                    .concatMap(uuid -> cloud.getHousehold(uuid).map(BackupManager::body));
        })
                .map(household -> {
                    household.resolveDuplicates();
                    return withParkingData(household);
                })
                .toList()
                .doOnSuccess(households -> {
                    synchronized (this) {
                        Backup backup = current.copy();
                        backup.households = households;
                        save(backup);
                    }
                    uploadLogAppender.refreshIdentity();
                })
                .ignoreElement();
    }

    public Completable downloadApplicants() {
        return Observable.defer(() -> cloudSession.getCloudClient().getApplicants())
                .map(BackupManager::body)
                .doOnNext(applicants -> {
                    synchronized (this) {
                        Backup backup = current.copy();
                        backup.applicants = applicants;
                        save(backup);
                    }
                })
                .ignoreElements();
    }

    /** Reads the resident's visits and the visits issued to guests, and keeps both. */
    public Completable syncVisits() {
        return Observable.defer(() -> Observable.zip(
                cloudSession.getCloudClient().getVisits().map(BackupManager::body),
                cloudSession.getCloudClient().getGuestVisits().map(BackupManager::body),
                (visits, guestVisits) -> {
                    Backup synced = new Backup();
                    synced.visits = visits;
                    synced.guestVisits = guestVisits;
                    return synced;
                }))
                .doOnNext(synced -> {
                    synchronized (this) {
                        Backup backup = current.copy();
                        backup.visits = synced.visits;
                        backup.guestVisits = synced.guestVisits;
                        save(backup);
                    }
                })
                .ignoreElements();
    }

    /** Takes back what the last sync saved. */
    public synchronized void loadBackups() {
        File file = backupFile();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new FileReader(file)) {
            Backup backup = gson.fromJson(reader, Backup.class);
            if (backup != null) {
                for (Household household : backup.households) {
                    withParkingData(household);
                }
                current = backup;
            }
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
        }
    }

    public List<Household> getHouseholds() {
        return current.households;
    }

    public boolean hasNoHouseholds() {
        return current.households.isEmpty();
    }

    public Household findHouseholdById(String uuid) {
        for (Household household : current.households) {
            if (household.getUuid().toString().equals(uuid)) {
                return household;
            }
        }
        return null;
    }

    /** The household whose own or town's receivers hold the receiver with this uuid. */
    public Household findHouseholdByReceiver(String receiverUuid) {
        for (Household household : current.households) {
            List<Receiver> receivers = new ArrayList<>();
            if (household.getReceivers() != null) {
                receivers.addAll(household.getReceivers());
            }
            if (household.getTown().getReceivers() != null) {
                receivers.addAll(household.getTown().getReceivers());
            }
            for (Receiver receiver : receivers) {
                if (receiver.getUuid().toString().equals(receiverUuid)) {
                    return household;
                }
            }
        }
        return null;
    }

    public List<Applicant> getApplicants() {
        return current.applicants;
    }

    /** The resident's own visits. */
    public List<Visit> getVisits() {
        return current.visits;
    }

    /** All of the resident's visits. */
    public List<Visit> getWholeVisits() {
        return current.visits;
    }

    /** The visits issued to guests that are active. */
    public List<Visit> getActiveVisits() {
        List<Visit> result = new ArrayList<>();
        for (Visit visit : current.guestVisits) {
            if (visit.isActive()) {
                result.add(visit);
            }
        }
        return result;
    }

    /** The visits issued to guests that are finished. */
    public List<Visit> getFinishedVisits() {
        List<Visit> result = new ArrayList<>();
        for (Visit visit : current.guestVisits) {
            if (visit.isFinished()) {
                result.add(visit);
            }
        }
        return result;
    }

    public synchronized void clearVisits() {
        Backup backup = current.copy();
        backup.visits = new ArrayList<>();
        backup.guestVisits = new ArrayList<>();
        save(backup);
    }

    /**
     * Logs the resident out: drops every backup, the stored soft keystore (so the start goes to
     * registration again) and the preferences.
     */
    public synchronized void clear() {
        current = new Backup();
        backupFile().delete();
        keyStoreManager.deleteSoftKeyFile();
        preferences.clearAll();
    }
}
