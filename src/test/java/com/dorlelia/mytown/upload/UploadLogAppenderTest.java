/*
 * Tests for the Timber tree that App plants, which writes each log line as JSON to one of several
 * numbered files in the app's files dir. The first test uses the app's own tree and expects
 * nothing written or uploaded. The second feeds a tree with a fixed device id 40,000-character
 * lines. It checks the fields of a written line, the rotation between files, and the file index
 * that the device status report shows. A new tree built on the same preferences resumes in the
 * saved file.
 */
package com.dorlelia.mytown.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.dorlelia.mytown.App;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.fcm.DeviceStatusReporter;
import com.dorlelia.mytown.keystore.KeyStoreManager;

import app.ble.scan.StringTable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.UUID;

import timber.log.Timber;

/** J32: the log tree that App plants, its files and their rotation. */
@RunWith(RobolectricTestRunner.class)
public class UploadLogAppenderTest extends StubServerTest {

    /**
     * The prefix of every log file; each file's name is this prefix plus its index.
     */
    private static final String LOG_FILE = StringTable.resolveName(1419462887885338132L);
    private final Application app = RuntimeEnvironment.getApplication();

    private int logFiles() {
        return app.getFilesDir().list((dir, name) -> name.startsWith(LOG_FILE)).length;
    }

    /**
     * Builds a full device status report and returns its "status" text, which lists the current
     * file index and the log files.
     */
    private String status(AppPreferences prefs) {
        return new DeviceStatusReporter(app, prefs).buildFullStatus().get("status").getAsString();
    }

    @Test
    public void thePlantedTreeDropsEveryLineAsTheKeystoreGivesNoDeviceId() {
        assertTrue(Timber.forest().contains(((App) app).uploadLogAppender));
        Timber.i("door opened");
        assertEquals(0, logFiles());
        assertTrue(server.received("POST", "logs").isEmpty());
    }

    @Test
    public void linesRotateThroughSevenFilesOf128KiBWhoseIndexTheReportAndARestartRead() throws Exception {
        UUID device = UUID.fromString("3b241101-e2bb-4255-8caf-4136c566a962");
        // the identity that a stored keystore would give
        KeyStoreManager identity = new KeyStoreManager(app) {
            @Override
            public boolean isNewlyCreated() {
                return false;
            }

            @Override
            public UUID getDeviceUuid() {
                return device;
            }
        };
        // Both trees and the status report share these preferences, which carry the current file
        // index across the restart.
        AppPreferences prefs = new AppPreferences(app.getSharedPreferences("pref", 0));
        UploadLogAppender tree = new UploadLogAppender(app, identity, prefs);
        String big = "x".repeat(40_000);

        tree.log(Log.INFO, "door", "opened", null);
        // File 0 holds only this line so far, so its whole text parses as one JSON object.
        JSONObject line = new JSONObject(new String(Files.readAllBytes(app.getFileStreamPath(LOG_FILE + 0).toPath())));
        assertEquals("opened", line.getString(StringTable.resolveName(1419462973784684052L)));
        assertEquals(device.toString(), line.getString(StringTable.resolveName(1419463051094095380L)));

        // Each file takes four of these lines: three, about 120,000 bytes, stay under 131,072 (128
        // KiB) and the fourth passes it. So "opened" and four long lines fill file 0 and move the
        // index to 1.
        for (int i = 0; i < 4; i++) {
            tree.log(Log.INFO, "door", big, null);
        }
        assertTrue(status(prefs).contains("current log file index: 1"));
        assertTrue(status(prefs).contains(LOG_FILE + "0 ("));

        // a restart writes on in the saved file; six more full files wrap round to the first, emptied
        UploadLogAppender restarted = new UploadLogAppender(app, identity, prefs);
        // Three more lines finish file 1, files 2 to 6 take four lines each, and the last line
        // fills file 6 and wraps the index round to 0.
        for (int i = 0; i < 24; i++) {
            restarted.log(Log.INFO, "door", big, null);
        }
        // On wrapping, file 0 is emptied and not yet written again, so only files 1 to 6 remain.
        assertFalse(app.getFileStreamPath(LOG_FILE + 0).exists());
        assertEquals(6, logFiles());
        assertTrue(status(prefs).contains("current log file index: 0"));
        restarted.log(Log.INFO, "door", "closed", null);
        // The next line creates file 0 again, making all seven files present.
        assertEquals(7, logFiles());
    }
}
