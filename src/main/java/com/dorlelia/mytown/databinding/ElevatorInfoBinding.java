/*
 * Holds six text views laid out as three label and value pairs, and a Key2 kept for a subclass.
 * The constructor stores the views after the base binding is set up; setElevatorInfo is left for
 * the subclass to assign the Key2 and rebind.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import com.veldadex.mytown.cloud.model.Key2;

public abstract class ElevatorInfoBinding extends androidx.databinding.ViewDataBinding {
    public final TextView labelOne;
    public final TextView valueOne;
    public final TextView labelTwo;
    public final TextView valueTwo;
    public final TextView labelThree;
    public final TextView valueThree;
    protected Key2 mElevatorInfo;

    protected ElevatorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelOne, TextView valueOne, TextView labelTwo, TextView valueTwo, TextView labelThree, TextView valueThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
    }

    public abstract void setElevatorInfo(Key2 elevatorInfo);
}
