/*
 * Wraps one SharedPreferences store with typed getters and setters, some for fixed keys and some
 * for keys the caller supplies. Reads go straight to the store and each uses its own default when
 * the key is missing. Every write goes through an editor and ends with apply(), so the in-memory
 * value changes at once while the disk write happens in the background.
 */
package com.dorlelia.mytown.auth;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class AppPreferences {
    private SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused by clearAll and every setter except
     * removeValue. Each of those calls ends with apply(), so no edit stays pending between calls.
     */
    private SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public void clearAll() {
        editor.clear().apply();
    }

    /**
     * A missing key reads as true, unlike isApplicantGuideChecked, which defaults to false.
     */
    public Boolean getFlag(String key) {
        return prefs.getBoolean(key, true);
    }

    public long getCoreStopTime() {
        return prefs.getLong("core_stop_time", 0);
    }

    public int getIntValue(String key) {
        return prefs.getInt(key, 0);
    }

    public int getLogLevel() {
        return prefs.getInt("log_level", 0);
    }

    public long getCoreOneshotTime() {
        return prefs.getLong("core_oneshot_time", 0);
    }

    public String getPasskey() {
        return prefs.getString("passkey", "");
    }

    public String getStringValue(String key) {
        return prefs.getString(key, "");
    }

    public boolean isApplicantGuideChecked() {
        return prefs.getBoolean("applicant_guide_checked", false);
    }

    public boolean isCoreEnabled() {
        return prefs.getBoolean("core", true);
    }

    public void putIntValue(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void putStringValue(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void putBooleanValue(String key, boolean val) {
        editor.putBoolean(key, val).apply();
    }

    public void setApplicantGuideChecked(boolean applicantGuideChecked) {
        editor.putBoolean("applicant_guide_checked", applicantGuideChecked).apply();
    }

    public void setCoreStopTime(long timeToStopAt) {
        editor.putLong("core_stop_time", timeToStopAt).apply();
    }

    public void setLogLevel(int level) {
        editor.putInt("log_level", level).apply();
    }

    public void setCoreOneshotTime(long timeToStopAt) {
        editor.putLong("core_oneshot_time", timeToStopAt).apply();
    }

    public void setPasskey(String passkey) {
        editor.putString("passkey", passkey).apply();
    }

    /**
     * Uses a fresh editor from prefs instead of the shared one. Removing a key that is not present
     * leaves the store as it was.
     */
    public void removeValue(String key) {
        prefs.edit().remove(key).apply();
    }

    public void setCoreEnabled(boolean enabled) {
        editor.putBoolean("core", enabled).apply();
    }
}
