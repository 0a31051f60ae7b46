/*
 * Assigns ContactListActivity's package-private api and settings fields directly, with one static
 * setter for each field.
 */
package com.dorlelia.mytown.ui.key.contact;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;

public final class ContactListInjector {

    public static void setApi(ContactListActivity instance, CloudSession api) {
        instance.api = api;
    }

    public static void setSettings(ContactListActivity instance, AppPreferences settings) {
        instance.settings = settings;
    }

}
