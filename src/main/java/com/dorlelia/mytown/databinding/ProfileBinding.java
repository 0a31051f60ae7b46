/*
 * Exposes a start guideline, an end guideline and a container of a profile layout as final fields.
 * It also keeps an Elevator-typed profile variable. A subclass implements setProfile to receive
 * that value and bind it into the views, so callers set the profile only through that method.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Elevator;

public abstract class ProfileBinding extends ViewDataBinding {
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final LinearLayout container;

  protected Elevator mProfile;

  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.container = container;
  }

  public abstract void setProfile(Elevator profile);
}
