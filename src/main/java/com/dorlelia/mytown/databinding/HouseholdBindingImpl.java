/*
 * Binds one household row. A radio button, the text color and the background follow the
 * household's selected flag, and the text formats the town name, building and room. It watches
 * three observables, each with its own local slot and dirty bit: the selected flag, the household,
 * and the household's town. executeBindings splits the work by mask. A selection change only
 * touches the radio button and colors, and a town change only reformats the text, while a new
 * household or a full invalidation refreshes both.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class HouseholdBindingImpl extends HouseholdBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; all three slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public HouseholdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the radio button and 2 the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HouseholdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slots: 0 is the selected flag, 1 the household and 2 the town.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.radioButton.setTag(null);
        this.householdText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // 0x8 is rebind-all, which falls inside both masks in executeBindings, so the first
            // pass sets both the text and the colors.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of these handlers reacts only to field id 0 and sets its own bit; other ids return
     * false and no rebind follows.
     */
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHousehold(com.veldadex.mytown.cloud.model.Household Household, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMember(com.veldadex.mytown.cloud.model.Town Member, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) variable, fieldId);
            case 1 :
                return onChangeHousehold((com.veldadex.mytown.cloud.model.Household) variable, fieldId);
            case 2 :
                return onChangeMember((com.veldadex.mytown.cloud.model.Town) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int householdTextColor = 0;
        java.lang.String householdTextResourcesGetStringRStringHouseholdFormatMemberGetNameJavaLangStringHouseholdGetBuildingJavaLangStringHouseholdGetRoomJavaLangString = null;
        int rootLayoutBackgroundColor = 0;
        boolean householdIsSelectedGet = false;
        java.lang.String householdGetBuilding = null;
        java.lang.String householdGetRoom = null;
        androidx.databinding.ObservableBoolean householdIsSelected = null;
        com.veldadex.mytown.cloud.model.Town member = null;
        com.veldadex.mytown.cloud.model.Household household = mHousehold;
        java.lang.String memberGetName = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is household (0x2), town (0x4) and rebind-all (0x8). The text depends on all of
            // these but not on the selected flag.
            if ((dirtyFlags & 0xeL) != 0) {

                if (household != null) {
                    // read household.room
                    householdGetRoom = household.getRoom();
                    // read household.town
                    member = household.getTown();
                    // read household.building
                    householdGetBuilding = household.getBuilding();
                }
                // Registers the town read on this pass in slot 2, so a later change to it
                // reformats the text. A null household leaves member null here.
                updateRegistration(2, member);

                if (member != null) {
                    // read household.town.name
                    memberGetName = member.getName();
                }

                // read @string/household_format
                householdTextResourcesGetStringRStringHouseholdFormatMemberGetNameJavaLangStringHouseholdGetBuildingJavaLangStringHouseholdGetRoomJavaLangString = householdText.getResources().getString(R.string.household_format, memberGetName, householdGetBuilding, householdGetRoom);
            }
            // 0xb is selected (0x1), household (0x2) and rebind-all (0x8). For example, toggling
            // selected sets only 0x1, so this block runs and the text block above is skipped.
            if ((dirtyFlags & 0xbL) != 0) {

                if (household != null) {
                    // read household.selected
                    householdIsSelected = household.getSelected();
                }
                // Keeps slot 0 pointing at the current household's flag, so swapping households
                // moves the listener too.
                updateRegistration(0, householdIsSelected);

                // A missing flag leaves householdIsSelectedGet false, so the row shows as not
                // selected.
                if (householdIsSelected != null) {
                    // read household.selected.get()
                    householdIsSelectedGet = householdIsSelected.get();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (householdIsSelectedGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // selected rows get white text on the main color, others black text on white
                householdTextColor = householdIsSelectedGet ? ViewDataBinding.getColorFromResource(householdText, android.R.color.white) : ViewDataBinding.getColorFromResource(householdText, android.R.color.black);
                rootLayoutBackgroundColor = householdIsSelectedGet ? ViewDataBinding.getColorFromResource(rootLayout, R.color.main) : ViewDataBinding.getColorFromResource(rootLayout, android.R.color.white);
            }
        }
        // Uses the same mask as the block that computes these values, so the colors applied are
        // always the ones computed in this pass.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, householdIsSelectedGet);
            this.householdText.setTextColor(householdTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBackgroundColor));
        }
        // Applied only when the text was computed above, under the same mask.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.householdText, householdTextResourcesGetStringRStringHouseholdFormatMemberGetNameJavaLangStringHouseholdGetBuildingJavaLangStringHouseholdGetRoomJavaLangString);
        }
    }
    // dirty flag; 0x1L: household.selected, 0x2L: household, 0x4L: household.town, 0x8L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setHousehold(com.veldadex.mytown.cloud.model.Household Household) {
        // Slot 1 follows the household itself. Its bit 0x2 is in both masks, so a new household
        // refreshes both the text and the selection colors.
        updateRegistration(1, Household);
        this.mHousehold = Household;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
