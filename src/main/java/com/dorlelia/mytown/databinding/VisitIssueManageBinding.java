/*
 * Abstract binding base for a manage screen with a title, an empty-state text, an expandable list,
 * a title line and a content frame, plus three observable boolean flags. The flags sit in
 * protected bindable fields, and their setters are left abstract for an implementation to store,
 * observe and rebind them.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class VisitIssueManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final View titleLine;

  @NonNull
  public final FrameLayout contentFrame;

  @Bindable
  protected ObservableBoolean mSecondFlag;

  @Bindable
  protected ObservableBoolean mThirdFlag;

  @Bindable
  protected ObservableBoolean mFirstFlag;

  /**
   * The views are stored as given; the flag fields stay null until their setters run.
   */
  protected VisitIssueManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView emptyText, ExpandableListView listView, View titleLine,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.listView = listView;
    this.titleLine = titleLine;
    this.contentFrame = contentFrame;
  }

  public abstract void setSecondFlag(@Nullable ObservableBoolean secondFlag);

  public abstract void setThirdFlag(@Nullable ObservableBoolean thirdFlag);

  public abstract void setFirstFlag(@Nullable ObservableBoolean firstFlag);
}
