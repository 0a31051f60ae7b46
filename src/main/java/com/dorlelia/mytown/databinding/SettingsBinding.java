/*
 * Holds final references to twenty-seven views of a layout: nineteen TextViews, four FrameLayouts,
 * three plain Views and one Switch, each assigned once by the subclass constructor. Several fields
 * are named for their content while the parameters that fill them are numbered, so the constructor
 * assignments show which view each field holds.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  public final TextView titleTv;

  public final View divider;

  /**
   * Declared with the platform Switch type, so callers reading it use the android.widget.Switch
   * checked-state API.
   */
  public final Switch coreSwitch;

  public final TextView coreTimeoutText;

  public final TextView versionLabel;

  public final TextView thirdTv;

  public final TextView fourthTv;

  public final FrameLayout firstLayout;

  public final FrameLayout secondLayout;

  public final TextView fifthTv;

  public final TextView sixthTv;

  public final FrameLayout thirdLayout;

  public final TextView seventhTv;

  public final TextView eighthTv;

  public final TextView versionStatusText;

  public final TextView tenthTv;

  public final TextView manualOpenButton;

  public final TextView twelfthTv;

  public final TextView thirteenthTv;

  public final TextView fourteenthTv;

  public final FrameLayout fourthLayout;

  public final TextView fifteenthTv;

  public final View secondDivider;

  public final TextView sixteenthTv;

  public final TextView updateButton;

  public final View thirdDivider;

  public final TextView coreStatusText;

  /**
   * Numbered parameters map to named fields as follows: switchView to coreSwitch, firstTv to
   * coreTimeoutText, secondTv to versionLabel, ninthTv to versionStatusText, eleventhTv to
   * manualOpenButton, seventeenthTv to updateButton and eighteenthTv to coreStatusText. The other
   * parameters keep their own names.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, View divider, Switch switchView, TextView firstTv, TextView secondTv,
      TextView thirdTv, TextView fourthTv, FrameLayout firstLayout, FrameLayout secondLayout,
      TextView fifthTv, TextView sixthTv, FrameLayout thirdLayout, TextView seventhTv,
      TextView eighthTv, TextView ninthTv, TextView tenthTv, TextView eleventhTv,
      TextView twelfthTv, TextView thirteenthTv, TextView fourteenthTv, FrameLayout fourthLayout,
      TextView fifteenthTv, View secondDivider, TextView sixteenthTv, TextView seventeenthTv,
      View thirdDivider, TextView eighteenthTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.divider = divider;
    this.coreSwitch = switchView;
    this.coreTimeoutText = firstTv;
    this.versionLabel = secondTv;
    this.thirdTv = thirdTv;
    this.fourthTv = fourthTv;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.fifthTv = fifthTv;
    this.sixthTv = sixthTv;
    this.thirdLayout = thirdLayout;
    this.seventhTv = seventhTv;
    this.eighthTv = eighthTv;
    this.versionStatusText = ninthTv;
    this.tenthTv = tenthTv;
    this.manualOpenButton = eleventhTv;
    this.twelfthTv = twelfthTv;
    this.thirteenthTv = thirteenthTv;
    this.fourteenthTv = fourteenthTv;
    this.fourthLayout = fourthLayout;
    this.fifteenthTv = fifteenthTv;
    // Together with divider and thirdDivider, this is one of three fields typed only as View.
    this.secondDivider = secondDivider;
    this.sixteenthTv = sixteenthTv;
    this.updateButton = seventeenthTv;
    this.thirdDivider = thirdDivider;
    this.coreStatusText = eighteenthTv;
  }
}
