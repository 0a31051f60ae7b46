/*
 * Acts as a Timber tree that appends each log call as a JSON line to one of seven rotating private
 * files and uploads them when connectivity allows. A network callback tracks the available
 * networks and the Wi-Fi state, and both the callback and log() post startUpload to a Handler
 * according to the upload mode. startUpload starts at most one background thread at a time running
 * uploadTask, which gzips the rotating files into a queue file, POSTs it, and deletes the queue
 * only after a 200 response. log() and archiveQueue lock on the appender, so appending, rotating
 * and archiving never interleave.
 */
package com.dorlelia.mytown.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.util.Log;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.KeyStoreManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipException;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A log tree that appends log lines to rotating files and uploads them as a gzipped queue
 * while a network is available.
 */
public class UploadLogAppender extends timber.log.Timber.Tree {

    private static final String storedTagOne = app.ble.scan.StringTable.resolveName(1419462217870439956L);
    private static final String storedTagTwo = app.ble.scan.StringTable.resolveName(1419462183510701588L);
    private static final String storedTagThree = app.ble.scan.StringTable.resolveName(1419462153445930516L);


    /**
     * Upload modes compared with uploadMode: no uploads, uploads on any network, or uploads only
     * while on Wi-Fi.
     */
    private final int MODE_OFF = 0;
    private final int MODE_ALWAYS = 1;
    private final int MODE_WIFI_ONLY = 2;


    private Context context;

    private AppPreferences settings;


    /**
     * Holds one of the three MODE values, read from the preference log level in the constructor
     * and again only by refreshIdentity.
     */
    private int uploadMode;



    private KeyStoreManager identity;
    /**
     * Stays null while the identity is newly created, and log() drops every line while it is null.
     */
    private UUID deviceId;
    /**
     * Index from 0 to 6 of the rotating file that log() appends to; it is restored from
     * preferences and saved on each rotation.
     */
    private int fileIndex;
    /**
     * SimpleDateFormat is not thread-safe, so log() formats under a lock on this object.
     */
    private DateFormat timestampFormat;
    private URL serverUrl;
    /**
     * The last thread started by startUpload, kept so that a second one is not started while it is
     * alive.
     */
    private Thread uploadThread;
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructs the
     * appender, and that thread must have one.
     */
    private Handler handler;

    private ConnectivityManager connectivityManager;
    /**
     * Set from the network in the most recent callback event; it gates uploads in Wi-Fi-only mode.
     */
    private boolean onWifi;
    /**
     * Networks reported available and not yet lost; while it is empty nothing is scheduled and
     * startUpload returns at once.
     */
    private HashSet<Network> activeNetworks;


    @SuppressLint("LogNotTimber")
    public UploadLogAppender(Context ctx, KeyStoreManager id,
                             AppPreferences config) {
        onWifi = false;
        activeNetworks = new HashSet<>();

        context = ctx;
        identity = id;
        settings = config;
        // A newly created identity leaves deviceId null until refreshIdentity is called.
        if(!id.isNewlyCreated())
            deviceId = id.getDeviceUuid();
        uploadMode = config.getLogLevel();

        timestampFormat = new SimpleDateFormat(app.ble.scan.StringTable.resolveName(1419464489908139540L), Locale.US);
        timestampFormat.setTimeZone(TimeZone.getTimeZone(app.ble.scan.StringTable.resolveName(1419464365354087956L)));

        try {

            // A system property of this name overrides the default endpoint; if the URL is
            // malformed the error is logged and serverUrl stays null.
            serverUrl = new URL(System.getProperty("mytown.log.url", app.ble.scan.StringTable.resolveName(1419464348174218772L)));
        } catch (MalformedURLException e) {
            Log.e(app.ble.scan.StringTable.resolveName(1419464146310755860L), app.ble.scan.StringTable.resolveName(1419464111951017492L));
        }

        // Resumes with the file last written, read under the same key that log() updates on
        // rotation.
        fileIndex = config.getIntValue(app.ble.scan.StringTable.resolveName(1419462930835011092L));

        handler = new Handler();
        connectivityManager = (ConnectivityManager) context.getSystemService(
                app.ble.scan.StringTable.resolveName(1419463961627162132L));

        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        // Only networks with internet capability are reported; without a ConnectivityManager no
        // callback exists, activeNetworks stays empty and no upload ever starts.
        if (connectivityManager != null) connectivityManager.registerNetworkCallback(request,
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // The set turns repeated onAvailable reports for one network into no-ops.
                        if (activeNetworks.contains(network)) {
                            return;
                        }

                        activeNetworks.add(network);

                        updateWifiState(network, true);
                        scheduleIfNeeded();
                    }

                    @Override
                    public void onLosing(Network network, int maxMsToLive) {
                        // A network that is about to go is treated as already lost.
                        onLost(network);
                    }

                    @Override
                    public void onLost(Network network) {
                        if (!activeNetworks.contains(network)) {
                            return;
                        }

                        activeNetworks.remove(network);
                        updateWifiState(network, false);
                        scheduleIfNeeded();
                    }

                    private void scheduleIfNeeded() {
                        // Removing first keeps at most one startUpload pending; MODE_OFF or an
                        // empty network set leaves none.
                        handler.removeCallbacks(startUpload);
                        if (uploadMode == MODE_OFF || activeNetworks.isEmpty()) {
                            // nothing to do!
                        } else if (uploadMode == MODE_WIFI_ONLY) {
                            if (onWifi) {
                                handler.post(startUpload);
                            }
                        } else {
                            handler.post(startUpload);
                        }
                    }
                });
    }

    /**
     * Sets onWifi from this event's network alone: it takes the connected value only when that
     * network has Wi-Fi transport, and false otherwise or when its capabilities are gone. It then
     * logs the state and saves the Wi-Fi flag and whether any network is active to preferences.
     */
    private void updateWifiState(Network network, boolean connected) {

        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(
                network);
        if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            onWifi = connected;
        } else {
            onWifi = false;
        }
        if (activeNetworks.isEmpty()) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419463905792587284L));
        } else if (onWifi) {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419463686749255188L));
        } else {
            timber.log.Timber.i(app.ble.scan.StringTable.resolveName(1419463489180759572L));
        }
        settings.putBooleanValue(app.ble.scan.StringTable.resolveName(1419463291612263956L), onWifi);
        settings.putBooleanValue(app.ble.scan.StringTable.resolveName(1419463222892787220L), !activeNetworks.isEmpty());
    }

    private final Runnable uploadTask = new Runnable() {
        private void upload() throws IOException {
            // The queue file is deleted only after a 200 response, so if it exists an earlier
            // batch is unsent and is sent again; only a missing queue makes archiveQueue gather
            // the rotating files.
            File queue = context.getFileStreamPath(app.ble.scan.StringTable.resolveName(1419462849230632468L));
            if (!queue.exists()) {
                archiveQueue();
            }

            // Drop the queue if it is not readable as gzip.
            if (queue.exists() && isCorruptFile(queue)) {
                context.deleteFile(app.ble.scan.StringTable.resolveName(1419462849230632468L));
                return;
            }

            // No queue to send.
            InputStream queueStream;
            try {
                // Fails only when archiving left no queue file, in which case there is nothing to
                // send.
                queueStream = context.openFileInput(app.ble.scan.StringTable.resolveName(1419462849230632468L));
            } catch (FileNotFoundException e) {
                return;
            }

            HttpURLConnection connection;
            try {
                connection = (HttpURLConnection) serverUrl.openConnection();
                // Waits up to 15 s to connect and 10 s on each read; the headers and the method
                // come from resolved names.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(15000);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestProperty(app.ble.scan.StringTable.resolveName(1419464919404869140L),
                        app.ble.scan.StringTable.resolveName(1419464850685392404L));
                connection.setRequestProperty(app.ble.scan.StringTable.resolveName(1419464829210555924L),
                        app.ble.scan.StringTable.resolveName(1419464756196111892L));
                connection.setRequestMethod(app.ble.scan.StringTable.resolveName(1419464734721275412L));
                connection.setRequestProperty(app.ble.scan.StringTable.resolveName(1419464713246438932L),
                        app.ble.scan.StringTable.resolveName(1419464657411864084L));
            } catch (IOException e) {
                // The queue stream is closed here because the copy block below, whose finally
                // normally closes it, is never reached.
                queueStream.close();
                return;
            }

            byte[] buffer = new byte[4096];
            OutputStream stream = null;
            try {
                stream = connection.getOutputStream();
                int count;
                // The gzipped queue goes out unchanged as the request body in chunks of up to 4
                // KiB; read returns -1 at end of file, which ends the loop.
                while ((count = queueStream.read(buffer)) > 0) {
                    stream.write(buffer, 0, count);
                }
            } catch (IOException e) {
                // A failed send leaves the queue file on disk, so the next run sends it again.
                return;
            } finally {
                if (stream != null) {
                    stream.close();
                }
                queueStream.close();
            }

            int responseCode;
            try {
                // Reading the status completes the request; any code other than 200 is stored as a
                // failure.
                responseCode = connection.getResponseCode();
                if (responseCode != 200) {
                    InputStream errorStream = connection.getErrorStream();
                    StringBuilder errorOutput = new StringBuilder();
                    if (errorStream != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                        try {
                            String inputLine;
                            while ((inputLine = reader.readLine()) != null) {
                                // Joins the lines of the error body with a resolved separator, so
                                // recordFailure stores the server's whole message.
                                errorOutput.append(inputLine + app.ble.scan.StringTable.resolveName(1419464528562845204L));
                            }
                        } finally {
                            reader.close();
                        }
                    }
                    recordFailure(responseCode, errorOutput.toString());
                } else {
                    recordSuccess(responseCode);
                }
            } finally {
                connection.disconnect();
            }


            // Throw out the existing queue and start fresh.
            if(responseCode == 200)
            context.deleteFile(app.ble.scan.StringTable.resolveName(1419462849230632468L));
        }

        @Override
        public void run() {
            try {
                // Any exception ends the background thread quietly and leaves the files on disk
                // for the next attempt.
                upload();
            } catch (Exception ignored) {
            }
        }
    };

    private final Runnable startUpload = new Runnable() {

        @Override
        public void run() {
            // Networks may be lost between posting and running; with none left, nothing starts.
            if (activeNetworks.isEmpty()) {
                return;
            }
            // While an earlier upload thread is still alive this post is dropped, so uploads
            // started here never overlap.
            if (uploadThread == null || !uploadThread.isAlive()) {
                uploadThread = new Thread(uploadTask);
                uploadThread.start();
            }
        }
    };

    private String fileNameFor(int index) {
        // Appends the index to a fixed resolved prefix, giving seven distinct names for indexes 0
        // to 6.
        return app.ble.scan.StringTable.resolveName(1419462887885338132L) +index;
    }

    /**
     * Decodes the whole file as gzip text and reports it corrupt only on a ZipException, such as a
     * bad header; other read errors return false and the file is kept.
     */
    private boolean isCorruptFile(File file) {
        boolean rc = false;
        FileInputStream in = null;
        BufferedReader rd = null;
        try {
            in = new FileInputStream(file);
            GZIPInputStream gz = new GZIPInputStream(in);
            rd = new BufferedReader(new InputStreamReader(gz));
            while (rd.readLine() != null) {
                // keep reading
            }
        } catch (IOException ex) {
            timber.log.Timber.e(ex, app.ble.scan.StringTable.resolveName(1419462819165861396L));
            if (ex instanceof ZipException) {
                rc = true;
            }
        } finally {
            try {
                // Closing the reader also closes the gzip and file streams under it; the file
                // stream is closed directly only when the reader was never built.
                if (rd != null) {
                    rd.close();
                } else if (in != null) {
                    in.close();
                }
            } catch (IOException ignore) {
                // ignored
            }
        }
        return rc;
    }

    /**
     * Appends the rotating files into the queue as one gzip stream, oldest first and the current
     * file last, and deletes each file once it has been copied in full.
     */
    private void archiveQueue() throws IOException {
        OutputStream openFileOutputStream = null;
        try {
            openFileOutputStream = context.openFileOutput(app.ble.scan.StringTable.resolveName(1419462849230632468L),
                                                                                  Context.MODE_APPEND);
            GZIPOutputStream gz = new GZIPOutputStream(openFileOutputStream);

            // Holds the same lock as log(), so no line is written and no file rotated while the
            // files are copied.
            synchronized (this) {
                // cycle through the old file set, collecting whatever's left into a queue.

                int checkedIndex = fileIndex;
                do {
                    // Starting one past fileIndex and stopping after fileIndex itself visits all
                    // seven files once; with fileIndex 2 the order is 3, 4, 5, 6, 0, 1, 2.
                    checkedIndex = (checkedIndex + 1) % 7;
                    InputStream newInputStream = null;
                    try {
                        byte[] buffer = new byte[4096];
                        int count;
                        // A missing file throws FileNotFoundException; continue in a do-while
                        // still checks the loop condition, so the walk stops at fileIndex either
                        // way.
                        newInputStream = context.openFileInput(fileNameFor(checkedIndex));
                        while ((count = newInputStream.read(buffer)) > 0) {
                            gz.write(buffer, 0, count);
                        }
                    } catch (IOException e) {
                        // Keep the file when it could not be archived.
                        continue;
                    } finally {
                        if (newInputStream != null) {
                            try {
                                newInputStream.close();
                            } catch (IOException ignore) {
                                // ignored
                            }
                        }
                    }
                    // Reached only after a full copy; the current file is deleted too, and log()
                    // recreates it on its next append.
                    context.getFileStreamPath(fileNameFor(checkedIndex)).delete();
                } while (checkedIndex != fileIndex);

                try {
                    // Closing writes the gzip trailer, so the queue decodes in full when
                    // isCorruptFile checks it.
                    gz.close();
                } catch (IOException ignore) {
                    // ignored
                }
            }
        } catch (IOException e) {
        } finally {
            if (openFileOutputStream != null) {
                openFileOutputStream.close();
            }
        }


    }

    private void recordFailure(int code, String details) {
        // Stores the time of the failure as Joda's ISO-8601 text, the HTTP status and the error
        // body under separate preference keys.
        settings.putStringValue(app.ble.scan.StringTable.resolveName(1419462518518150676L), DateTime.now().toString());
        settings.putIntValue(app.ble.scan.StringTable.resolveName(1419462436913772052L), code);
        settings.putStringValue(app.ble.scan.StringTable.resolveName(1419462320949655060L), details);
    }

    private void recordSuccess(int code) {
        // Uses keys distinct from the failure ones, so the latest success and the latest failure
        // are both kept.
        settings.putStringValue(app.ble.scan.StringTable.resolveName(1419462741856450068L), DateTime.now().toString());
        settings.putIntValue(app.ble.scan.StringTable.resolveName(1419462647367169556L), code);
    }

    /**
     * Re-reads the device UUID and the upload mode; until this runs, changes to either are not
     * seen by log() or by the network callback.
     */
    public void refreshIdentity() {
        if (identity.isNewlyCreated()) {
            deviceId = null;
        } else {
            deviceId = identity.getDeviceUuid();
        }
        uploadMode = settings.getLogLevel();
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        // With no device id nothing is written, so lines logged before the identity exists are not
        // kept.
        if (deviceId == null) {
            return;
        }

        String timestamp;
        synchronized (timestampFormat) {
            timestamp = timestampFormat.format(new Date());
        }
        JSONObject object = new JSONObject();
        try {
            // Each entry holds the timestamp, a constant resolved value, the device UUID, the
            // priority, the tag and the message under resolved key names.
            object.put(app.ble.scan.StringTable.resolveName(1419463141288408596L), timestamp);
            object.put(app.ble.scan.StringTable.resolveName(1419463098338735636L), app.ble.scan.StringTable.resolveName(1419463085453833748L));
            object.put(app.ble.scan.StringTable.resolveName(1419463051094095380L), deviceId);
            object.put(app.ble.scan.StringTable.resolveName(1419463029619258900L), priority);
            object.put(app.ble.scan.StringTable.resolveName(1419462990964553236L), tag);
            object.put(app.ble.scan.StringTable.resolveName(1419462973784684052L), message);
        } catch (JSONException ignored) {
            return;
        }

        // Same lock as archiveQueue, so the append and the rotation check below can't interleave
        // with archiving.
        synchronized (this) {
            OutputStream stream = null;
            try {

                stream = context.openFileOutput(fileNameFor(fileIndex),
                                                                  Context.MODE_APPEND);
                OutputStreamWriter writer = new OutputStreamWriter(stream);
                writer.write(object.toString());
                // A resolved separator follows each JSON object, so entries stay apart in the
                // file.
                writer.write(app.ble.scan.StringTable.resolveName(1419462939424945684L));
                writer.close();
            } catch (IOException e) {
                // A failed write skips scheduling and rotation, and finally still closes the
                // stream.
                return;
            }  finally {
                try {
                    if (stream != null) stream.close();
                } catch (IOException ignored) {
                    // Ignored.
                }
            }

            if (uploadMode == MODE_WIFI_ONLY) {
                if (!activeNetworks.isEmpty() && onWifi) {
                    handler.removeCallbacks(startUpload);
                    // Each new line pushes the pending upload back to 5 s after the latest log
                    // call, so a burst of lines leads to one upload.
                    handler.postDelayed(startUpload, 5000);
                }
            } else if (uploadMode == MODE_ALWAYS) {
                if (!activeNetworks.isEmpty()) {
                    handler.removeCallbacks(startUpload);
                    handler.postDelayed(startUpload, 5000);
                }
            }

            // Past 131072 bytes (128 KiB) the next file becomes current, with index 6 wrapping to
            // 0, and the new index is saved at once.
            if (context.getFileStreamPath(fileNameFor(fileIndex)).length() > 131072) {
                fileIndex = (fileIndex + 1) % 7;
                settings.putIntValue(app.ble.scan.StringTable.resolveName(1419462930835011092L), fileIndex);
                // The file at the new index is the oldest of the seven; deleting it keeps its old
                // lines out of the new current file.
                context.deleteFile(fileNameFor(fileIndex));

                // A full file starts an upload at once instead of waiting out the 5 s delay, under
                // the same mode and network rules as the callback.
                if (uploadMode == MODE_OFF || activeNetworks.isEmpty()) {
                    // nothing to do!
                } else if (uploadMode == MODE_WIFI_ONLY) {
                    if (onWifi) {
                        handler.removeCallbacks(startUpload);
                        handler.post(startUpload);
                    }
                } else {
                    handler.removeCallbacks(startUpload);
                    handler.post(startUpload);
                }
            }
        }
    }
}
