/*
 * Abstract base binding for an item layout with a ConstraintLayout and two TextViews. Its Option
 * model is supplied by subclasses through setModel.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Option;

public abstract class AbstractItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;
  public final TextView labelTv;
  public final TextView valueTv;
  protected Option mModel;

  protected AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView firstTv, TextView secondTv) {
    // The parameters are stored under new names: rootLayout becomes container, firstTv becomes
    // labelTv and secondTv becomes valueTv. Callers must pass them in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = rootLayout;
    this.labelTv = firstTv;
    this.valueTv = secondTv;
  }

  public abstract void setModel(Option model);
}
