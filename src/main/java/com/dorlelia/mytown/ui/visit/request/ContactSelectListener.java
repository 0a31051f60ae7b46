/*
 * Callback through which the contact list reports a tapped contact and its row index.
 */
package com.dorlelia.mytown.ui.visit.request;

import com.veldadex.mytown.cloud.model.Option;

public interface ContactSelectListener {

    void onContactSelected(Option selected, int position);
}
