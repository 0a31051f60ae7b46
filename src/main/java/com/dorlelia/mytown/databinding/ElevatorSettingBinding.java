/*
 * Holds the views of the elevator settings screen: a back button, a touch area, two switches with
 * their labels, an okay button, a title with its line, and a settings text. The constructor stores
 * them once the base binding is set up. The household and activity fields are filled only through
 * the two abstract setters, which the subclass implements to mark the binding dirty and rebind.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldadex.mytown.cloud.model.Household;

public abstract class ElevatorSettingBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backBtn;
    public final View touchArea;
    public final Switch firstSwitch;
    public final TextView firstLabel;
    public final Switch secondSwitch;
    public final TextView secondLabel;
    public final LinearLayout settingsLayout;
    public final TextView okayBtnTv;
    public final View titleLine;
    public final TextView titleTv;
    public final TextView settingTv;
    /**
     * Read on every rebind to find the Town whose checks show or hide each switch row.
     */
    protected Household elevator;
    /**
     * Read when the touch area is tapped; if it is null, the tap does nothing.
     */
    protected AppCompatActivity activity;

    protected ElevatorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, View touchArea, Switch firstSwitch, TextView firstLabel, Switch secondSwitch, TextView secondLabel, LinearLayout settingsLayout, TextView okayBtnTv, View titleLine, TextView titleTv, TextView settingTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.touchArea = touchArea;
        this.firstSwitch = firstSwitch;
        this.firstLabel = firstLabel;
        this.secondSwitch = secondSwitch;
        this.secondLabel = secondLabel;
        this.settingsLayout = settingsLayout;
        this.okayBtnTv = okayBtnTv;
        this.titleLine = titleLine;
        this.titleTv = titleTv;
        this.settingTv = settingTv;
    }

    public abstract void setElevator(Household elevator);

    public abstract void setActivity(AppCompatActivity activity);
}
