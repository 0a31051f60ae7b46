/*
 * Holds the Visit a visit row shows and requires subclasses to supply setVisit, through which
 * callers hand in a new one.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class VisitItemBaseBinding extends ViewDataBinding {
  protected Visit mVisit;

  protected VisitItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisit(Visit visit);
}
