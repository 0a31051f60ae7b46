/*
 * Callback that card pages use to report a tapped visit. VisitActivity implements it.
 */
package com.dorlelia.mytown.ui.visit;

import com.veldadex.mytown.cloud.model.Visit;

public interface VisitCardListener {
    void onCardClick(Visit card);
}
