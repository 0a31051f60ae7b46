/*
 * Declares the view handles of the applicant-add guide screen and one bound variable, a show-guide
 * flag. A subclass supplies the views from the inflated layout and implements setShowGuide to push
 * the flag into the view tree.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ApplicantAddGuideBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final LinearLayout guideLayout;

  public final TextView okayButton;

  public final View titleLine;

  /**
   * Last value given to setShowGuide; the subclass reads it when it rebinds, and this class never
   * reads it.
   */
  protected boolean mShowGuide;

  public final FrameLayout fragmentContainer;

  protected ApplicantAddGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout guideLayout, TextView okayButton, View titleLine,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.guideLayout = guideLayout;
    this.okayButton = okayButton;
    this.titleLine = titleLine;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setShowGuide(boolean showGuide);
}
