package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Household;

/**
 * Binds the elevator settings screen to a Household and an activity. Setters and change callbacks
 * set bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits, reads
 * the household's Town, and shows or hides each switch with its label from two Town checks. The
 * constructor builds a single click listener, attached to the touch area on the invalidate-all
 * pass, and onClick sends a back press to whatever activity is set at that moment. Watch slot 0
 * follows the household and slot 1 its town, so a change in either re-runs the visibility pass.
 */
public class ElevatorSettingBindingImpl extends ElevatorSettingBinding implements com.dorlelia.mytown.generated.callback.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 6 to 11; slots 1 to 5 are the bound views cleared of their
        // tags below, and slot 0 is the root.
        sViewsWithIds.put(R.id.elevator_setting_title_line, 6);
        sViewsWithIds.put(R.id.elevator_setting_title_tv, 7);
        sViewsWithIds.put(R.id.elevator_setting_okay_btn, 8);
        sViewsWithIds.put(R.id.elevator_setting_okay_btn_tv, 9);
        sViewsWithIds.put(R.id.elevator_setting_back_btn, 10);
        sViewsWithIds.put(R.id.elevator_setting_tv, 11);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    public ElevatorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 through 11, cover the root and every view named by the table or the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ElevatorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves watch slots 0 (household) and 1 (town). Casts follow the
        // base constructor's order: slot 10 is the back button, 1 the touch area, 5 and 4 the
        // first switch and label, 3 and 2 the second pair.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[1]
                , (android.widget.Switch) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Switch) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
        );
        this.touchArea.setTag(null);
        this.firstSwitch.setTag(null);
        this.firstLabel.setTag(null);
        this.secondSwitch.setTag(null);
        this.secondLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.dorlelia.mytown.generated.callback.ClickListener(this, 1);
        // Sets only the invalidate-all bit 0x8, replacing the all-ones start value, and schedules
        // the first rebind.
        markDirty();
    }

    @Override
    public void setElevator(Household Elevator) {
        // Slot 0 moves to the new household before it is stored, so later whole-object changes on
        // it come back through onChangeElevator as bit 0x1.
        updateRegistration(0, Elevator);
        this.elevator = Elevator;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 17 is the same id setVariable routes to this setter.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setActivity(AppCompatActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x4 lies outside every mask executeBindings tests, so this rebind changes no
            // view; onClick reads the field directly when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so bits set by a setter during the pass
        // survive for the next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldadex.mytown.cloud.model.Household elevator = this.elevator;
        com.veldadex.mytown.cloud.model.Town elevatorSetting = null;
        boolean elevatorSettingIsCameraExist = false;
        boolean elevatorSettingIsPendingFullElevatorExist = false;
        int elevatorSettingIsCameraExistViewVISIBLEViewGONE = 0;
        int elevatorSettingIsPendingFullElevatorExistViewVISIBLEViewGONE = 0;

        // 0xb is 0x1 | 0x2 | 0x8: household, town or invalidate-all. Example: the first pass after
        // construction holds only 0x8, so with no household set both checks stay false, all four
        // views go GONE, and the listener is attached.
        if ((dirtyFlags & 0xbL) != 0) {

                if (elevator != null) {
                    // read elevator.getElevatorSetting()
                    elevatorSetting = elevator.getTown();
                }
                // Re-pointing slot 1 at the current town, or at null, on each pass keeps the town
                // watch in step with whichever household is set.
                updateRegistration(1, elevatorSetting);

                // A null household or null town leaves both checks false, hiding both switch rows.
                if (elevatorSetting != null) {
                    // read elevator.getElevatorSetting().isCameraExist()
                    elevatorSettingIsCameraExist = elevatorSetting.hasElevatorFloor();
                    // read elevator.getElevatorSetting().isPendingFullElevatorExist()
                    elevatorSettingIsPendingFullElevatorExist = elevatorSetting.hasElevator();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(elevatorSettingIsCameraExist) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(elevatorSettingIsPendingFullElevatorExist) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read elevator.getElevatorSetting().isCameraExist() ? View.VISIBLE : View.GONE
                    elevatorSettingIsCameraExistViewVISIBLEViewGONE = ((elevatorSettingIsCameraExist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read elevator.getElevatorSetting().isPendingFullElevatorExist() ? View.VISIBLE : View.GONE
                    elevatorSettingIsPendingFullElevatorExistViewVISIBLEViewGONE = ((elevatorSettingIsPendingFullElevatorExist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidate-all attaches the listener; the field is final, so once per full rebind
        // is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.touchArea.setOnClickListener(clickListener);
        }
        // The first switch and label share the hasElevatorFloor result; the second pair share
        // hasElevator.
        if ((dirtyFlags & 0xbL) != 0) {
            this.firstSwitch.setVisibility(elevatorSettingIsCameraExistViewVISIBLEViewGONE);
            this.firstLabel.setVisibility(elevatorSettingIsCameraExistViewVISIBLEViewGONE);
                this.secondSwitch.setVisibility(elevatorSettingIsPendingFullElevatorExistViewVISIBLEViewGONE);
            this.secondLabel.setVisibility(elevatorSettingIsPendingFullElevatorExistViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Same as markDirty: only 0x8 is set, and that bit alone reaches both blocks of
        // executeBindings.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 17 and 1 match the ids the setters notify with; any other id returns false.
        if (17 == variableId) {
            setElevator((Household) variable);
        } else if (1 == variableId) {
            setActivity((AppCompatActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the household and slot 1 the town, the only slots registered here.
        switch (localFieldId) {
            case 0 :
                return onChangeElevator((com.veldadex.mytown.cloud.model.Household) object, fieldId);
            case 1 :
                return onChangeElevatorSetting((com.veldadex.mytown.cloud.model.Town) object, fieldId);
        }
        return false;
    }
    private boolean onChangeElevator(com.veldadex.mytown.cloud.model.Household Elevator, int fieldId) {
        // Only field id 0, a whole-object change, counts; returning true lets the base class
        // schedule a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatorSetting(com.veldadex.mytown.cloud.model.Town ElevatorSetting, int fieldId) {
        // A whole-town change sets 0x2, which falls inside mask 0xb, so both switch rows are
        // re-evaluated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        ComponentActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;


        // True when an activity is set.
        activityJavaLangObjectNull = (activity) != (null);


        if (activityJavaLangObjectNull) {


            // sourceId is not checked, so any source routed to this handler triggers the back
            // press.
            activity.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): elevator
        flag 1 (0x2L): elevator.elevatorSetting
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): elevator.elevatorSetting.isPendingFullElevatorExist is false
        flag 5 (0x20L): elevator.elevatorSetting.isPendingFullElevatorExist is true
        flag 6 (0x40L): elevator.elevatorSetting.isCameraExist is false
        flag 7 (0x80L): elevator.elevatorSetting.isCameraExist is true
    flag mapping end*/
}
