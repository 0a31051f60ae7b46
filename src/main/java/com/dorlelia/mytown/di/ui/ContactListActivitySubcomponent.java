/*
 * Injector for ContactListActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.key.contact.ContactListActivity;

import dagger.android.AndroidInjector;

public interface ContactListActivitySubcomponent extends AndroidInjector<ContactListActivity> {
    interface Builder extends AndroidInjector.Factory<ContactListActivity> {
    }
}
