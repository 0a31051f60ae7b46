/*
 * Builds plain-text diagnostic reports about the device and wraps each one in a Gson JsonObject
 * with a single "status" property, ready to be sent as a request body. Two private helpers read
 * the app's files directory and the upload results stored in AppPreferences, and buildFullStatus
 * joins their text with log and connectivity values from the same preferences. The other public
 * builders read static Build fields or ask PackageManager about installed apps and the permissions
 * they request. Nothing is kept between calls except the injected Context and preferences, so the
 * builders can be called in any order.
 */
package com.dorlelia.mytown.fcm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dorlelia.mytown.auth.AppPreferences;
import com.google.gson.JsonObject;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceStatusReporter {

    /**
     * Both patterns are matched as substrings anywhere in a file name, not as prefixes, so a name
     * that contains both would appear in both lists.
     */
    private static final String LOG_FILE_PATTERN = app.ble.scan.StringTable.resolveName(1419462887885338132L);
    private static final String FAIL_UPLOAD_FILE_PATTERN = app.ble.scan.StringTable.resolveName(1419462849230632468L);

    /**
     * Preference keys read by buildUploadStatus; the report only shows upload results that were
     * written under these same keys.
     */
    private static final String LAST_SUCCESS_UPLOAD_TIME_KEY = app.ble.scan.StringTable.resolveName(1419462741856450068L);
    private static final String LAST_SUCCESS_UPLOAD_RESPONSE_CODE_KEY = app.ble.scan.StringTable.resolveName(1419462647367169556L);
    private static final String LAST_FAIL_UPLOAD_TIME_KEY = app.ble.scan.StringTable.resolveName(1419462518518150676L);
    private static final String LAST_FAIL_UPLOAD_RESPONSE_CODE_KEY = app.ble.scan.StringTable.resolveName(1419462436913772052L);
    private static final String LAST_FAIL_UPLOAD_EXCEPTION_KEY = app.ble.scan.StringTable.resolveName(1419462320949655060L);

    private Context context;

    private AppPreferences preferences;

    public DeviceStatusReporter(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * String.format below uses the device's default locale for the byte counts, which is what the
     * suppressed lint check warns about.
     */
    @SuppressLint("DefaultLocale")
    private String buildFilesStatus() {
        StringBuilder statusBuilder = new StringBuilder();

        statusBuilder.append("\n**Android Files directory status**\n");

        File filesDir = this.context.getFilesDir();

        boolean hasLogFiles = false;
        // List the log files
        File[] logFiles = filesDir.listFiles((dir, name) -> name.contains(LOG_FILE_PATTERN));
        // listFiles returns null when the directory cannot be read, so a null result and an empty
        // array both end in the "There is no logfile" line.
        if (logFiles != null && logFiles.length != 0) {
            hasLogFiles = true;
            // Plain string comparison: a name ending in "10" sorts before one ending in "2",
            // because numeric parts are not parsed.
            Arrays.sort(logFiles, (left, right) -> left.getName().compareTo(right.getName()));
            for (File logFile : logFiles) {
                // Example: a 2048-byte file named a.txt adds the line "a.txt (2048 byte)".
                statusBuilder.append(String.format("%s (%d byte)\n", logFile.getName(), logFile.length()));
            }
        }

        if (!hasLogFiles) {
            statusBuilder.append("There is no logfile\n");
        }

        boolean hasUploadFailFiles = false;
        // List the upload fail files
        File[] uploadFailFiles = filesDir.listFiles( (dir, name) -> name.contains(FAIL_UPLOAD_FILE_PATTERN) );
        // Same null-or-empty handling and name sort as the log file list above.
        if (uploadFailFiles != null && uploadFailFiles.length != 0) {
            hasUploadFailFiles = true;
            Arrays.sort(uploadFailFiles, (left, right) -> left.getName().compareTo(right.getName()));
            for (File failUploadFile : uploadFailFiles) {
                statusBuilder.append(String.format("%s (%d byte)\n", failUploadFile.getName(), failUploadFile.length()));
            }
        }
        if (!hasUploadFailFiles) {
            statusBuilder.append("There is no upfile\n");
        }

        return statusBuilder.toString();
    }

    @SuppressLint("DefaultLocale")
    private String buildUploadStatus() {
        StringBuilder statusBuilder = new StringBuilder();

        // Values are printed exactly as stored; what appears for a key that was never written
        // depends on AppPreferences' defaults.
        String lastSuccessUploadTime = this.preferences.getStringValue(LAST_SUCCESS_UPLOAD_TIME_KEY);
        int lastSuccessUploadResponseCode = this.preferences.getIntValue(LAST_SUCCESS_UPLOAD_RESPONSE_CODE_KEY);
        String lastFailUploadTime = this.preferences.getStringValue(LAST_FAIL_UPLOAD_TIME_KEY);
        int lastFailUploadResponseCode = this.preferences.getIntValue(LAST_FAIL_UPLOAD_RESPONSE_CODE_KEY);
        String lastFailUploadException = this.preferences.getStringValue(LAST_FAIL_UPLOAD_EXCEPTION_KEY);

        statusBuilder.append("\n**Last success upload status**\n");
        statusBuilder.append("Last success upload time: ")
                .append(lastSuccessUploadTime).append("\n");
        statusBuilder.append("Last success upload result: ")
                .append(lastSuccessUploadResponseCode).append("\n");

        // This heading puts its blank line after itself, and the exception line at the end has no
        // trailing newline, so a caller must add one before appending more text.
        statusBuilder.append("**Last fail upload status**\n\n");
        statusBuilder.append("Last fail upload time: ")
                .append(lastFailUploadTime).append("\n");
        statusBuilder.append("Last fail upload result: ")
                .append(lastFailUploadResponseCode).append("\n");
        statusBuilder.append("Last fail upload exception: ")
                .append(lastFailUploadException);

        return statusBuilder.toString();
    }

    /**
     * Reads only static Build fields, so it needs neither the Context nor the preferences and
     * returns the same text on every call on a given device.
     */
    public JsonObject buildDeviceStatus() {
        String release = Build.VERSION.RELEASE;
        int sdkInt = Build.VERSION.SDK_INT;
        String board = Build.BOARD;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String display = Build.DISPLAY;
        String fingerprint = Build.FINGERPRINT;
        String devHardware = Build.HARDWARE;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String product = Build.PRODUCT;

        String deviceStatus = "\n" +
                "RELEASE: " + release + "\n" +
                "SDK_INT: " + sdkInt + "\n" +
                "BOARD: " + board + "\n" +
                "BRAND: " + brand + "\n" +
                "DEVICE: " + device + "\n" +
                "DISPLAY: " + display + "\n" +
                "FINGERPRINT: " + fingerprint + "\n" +
                "HARDWARE: " + devHardware + "\n" +
                "MANUFACTURER: " + manufacturer + "\n" +
                "MODEL: " + model + "\n" +
                "PRODUCT: " + product + "\n";

        JsonObject scoObject = new JsonObject();
        scoObject.addProperty("status", deviceStatus);

        return scoObject;
    }

    public JsonObject buildFullStatus() {
        // The files text ends with a newline but the upload text does not, which is why a newline
        // is appended after uploadStatus below.
        String filesStatus = buildFilesStatus();
        String uploadStatus = buildUploadStatus();

        int logLevel = this.preferences.getLogLevel();

        int logIndex = this.preferences.getIntValue(app.ble.scan.StringTable.resolveName(1419462930835011092L));

        // Both flags are written as "true" or "false" through String.valueOf.
        String isWifiAvailable = String.valueOf(this.preferences.getFlag(app.ble.scan.StringTable.resolveName(1419463291612263956L)));

        String isNetworkAvailable = String.valueOf(this.preferences.getFlag(app.ble.scan.StringTable.resolveName(1419463222892787220L)));

        StringBuilder statusBuilder = new StringBuilder();
        statusBuilder.append("\n").append(filesStatus);
        statusBuilder.append(uploadStatus).append("\n");
        statusBuilder.append("current log level: ").append(logLevel).append("\n");
        statusBuilder.append("current log file index: ").append(logIndex).append("\n");
        statusBuilder.append("Is wifi available? ").append(isWifiAvailable).append("\n");
        statusBuilder.append("Is network available? ").append(isNetworkAvailable).append("\n");

        JsonObject scoObject = new JsonObject();
        scoObject.addProperty("status", statusBuilder.toString());

        return scoObject;
    }

    /**
     * Lists every app visible to PackageManager whose manifest requests the BLUETOOTH or
     * BLUETOOTH_ADMIN permission, one "label - package" line each. Whether the permission was
     * granted is not checked, and other Bluetooth permission names are not matched.
     */
    public JsonObject buildBluetoothAppsStatus() {
        StringBuilder statusBuilder = new StringBuilder();
        statusBuilder.append("\n");

        PackageManager packageManager = this.context.getPackageManager();
        // Which apps appear depends on the platform's package visibility rules for this app.
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            try {
                // A second lookup per package is needed because ApplicationInfo does not carry the
                // requested permissions.
                PackageInfo appInfo = packageManager.getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS);
                String[] permissions = appInfo.requestedPermissions;
                if (null != permissions && permissions.length != 0) {
                    // Copied into a list only to use contains; order and duplicates make no
                    // difference.
                    List<String> permissionList = new ArrayList<String>(Arrays.asList(permissions));
                    if (permissionList.contains("android.permission.BLUETOOTH")
                            || permissionList.contains("android.permission.BLUETOOTH_ADMIN")) {
                        statusBuilder.append(packageManager.getApplicationLabel(packageInfo).toString());
                        statusBuilder.append(" - ").append(packageInfo.packageName).append("\n");
                    }
                }
            } catch (PackageManager.NameNotFoundException nameEx) {
                // An app removed between the listing and this lookup throws here; it is logged and
                // skipped, so the rest of the list is still built.
                Timber.e("get installed app information failed", nameEx);
            }
        }

        JsonObject scoObject = new JsonObject();
        scoObject.addProperty("status", statusBuilder.toString());

        return scoObject;
    }

    /**
     * Reports each permission requested by the installed app whose package name matches exactly,
     * marking it permitted or denied from the platform's grant flags. If no app matches, including
     * when packageName is null, the status is just a newline.
     */
    public JsonObject buildAppPermissionsStatus(String packageName) {
        StringBuilder statusBuilder = new StringBuilder();
        statusBuilder.append("\n");

        PackageManager packageManager = this.context.getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (!packageInfo.packageName.equals(packageName)) {
                continue;
            }
            try {
                PackageInfo appInfo = packageManager.getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS);
                String[] permissions = appInfo.requestedPermissions;
                // requestedPermissionsFlags runs parallel to requestedPermissions: index i in both
                // arrays describes the same permission.
                int[] flags = appInfo.requestedPermissionsFlags;
                // Apps that request no permissions report null here
                if (permissions != null) {
                    for (int i = 0; i < permissions.length; i++) {
                        // Only the GRANTED bit (value 2) is tested: a flag of 2 or 3 gives
                        // "permitted", while 0 or 1 gives "denied".
                        statusBuilder.append(permissions[i]).append(" -> ").append(((flags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) ? "permitted" : "denied").append("\n");
                    }
                }
            } catch (PackageManager.NameNotFoundException nameEx) {
                Timber.e("get installed app information failed", nameEx);
            }
        }

        JsonObject scoObject = new JsonObject();
        scoObject.addProperty("status", statusBuilder.toString());

        return scoObject;
    }

}
