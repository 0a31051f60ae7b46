/*
 * Abstract base binding for a list screen. It stores a ListView, an empty-state view, a title
 * TextView and a FrameLayout as public final fields, and declares setters for an ObservableBoolean
 * and a Visit that subclasses implement.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class AbstractListBinding extends ViewDataBinding {
  public final ListView listView;
  public final View emptyView;
  public final TextView titleTv;
  public final FrameLayout frame;
  /**
   * Both variable slots stay null until a subclass's setter fills them; this class never writes
   * them.
   */
  protected androidx.databinding.ObservableBoolean mListObservable;
  protected Visit mModel;

  protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView, View emptyView, TextView titleTv, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.emptyView = emptyView;
    this.titleTv = titleTv;
    this.frame = frame;
  }

  public abstract void setListObservable(androidx.databinding.ObservableBoolean listObservable);

  public abstract void setModel(Visit model);
}
