/*
 * Binds a household detail row from a Household model and an optional label. The title shows the
 * label or, when the label is empty, a string built from the town name, building and room. The
 * right icon shows a car when the town has parking and the household has parking data, and a
 * family icon otherwise. A second text view is filled by TextBinder.bindText. The Town, the
 * Household and its ParkingData are observed in slots 0, 1 and 2, each setting its own dirty bit,
 * and executeBindings turns the collected bits into only the view updates they require.
 */
package com.dorlelia.mytown.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class HouseholdStatusBinding extends ModelDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 come from ids. Slots 1 to 3 (title text, right icon, household text) are
        // absent here and are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.household_line_guide, 4);
        sViewsWithIds.put(R.id.household_line, 5);
        sViewsWithIds.put(R.id.household_btn, 6);
        sViewsWithIds.put(R.id.pay_alarm_icon, 7);
        sViewsWithIds.put(R.id.pay_error_icon, 8);
        sViewsWithIds.put(R.id.household_expired_img, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mTitleText;
    @NonNull
    private final android.widget.TextView mHouseholdText;

    public HouseholdStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HouseholdStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots are 0 for the town, 1 for the household and 2 for the parking
        // data.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.root.setTag(null);
        // rightIcon is the slot-2 ImageView given to the superclass. It is bound below, so its tag
        // is cleared together with the two text views.
        this.rightIcon.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mHouseholdText = (android.widget.TextView) bindings[3];
        this.mHouseholdText.setTag(null);
        setRootTag(root);
        markDirty();
    }
    private boolean onStatusChanged(
        com.veldadex.mytown.cloud.model.Town statusChanged, int id) {
        // A town change with field id 0 sets 0x1, which lies in the 0x1b and 0x17 masks, so both
        // the title and the icon are recomputed.
        switch (id) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onHouseholdChanged(
        com.veldadex.mytown.cloud.model.Household householdChanged, int id) {
        // A household change sets 0x2, which lies in 0x1b, 0x17 and 0x12, so the title, the icon
        // and the household text are all redone.
        switch (id) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onInfoChanged(
        com.veldadex.mytown.cloud.model.ParkingData infoChanged, int id) {
        // A parking-data change sets 0x4, which lies only in 0x17, so only the icon is recomputed.
        switch (id) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change made during this pass schedules
            // another pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        com.veldadex.mytown.cloud.model.Household model = mModel;
        // Acts as an int boolean starting at 1. Every path clears it except the one where the town
        // has parking and the model's parking data is non-null.
        int hasParkingData = 1;
        int showCarIcon = 0;
        boolean labelNotEmpty;
        if ((dirtyFlags & 0x1bL) != 0) {
            // read !mLabel.isEmpty()
            labelNotEmpty = !(label != null ? label.isEmpty() : false);
            if ((dirtyFlags & 0x1bL) != 0) {
                if (labelNotEmpty) {
                    // 0x100 and 0x80 record the label choice for the 0x480 test below, and only
                    // 0x80 leads to formatting the household string.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            labelNotEmpty = false;
        }
        com.veldadex.mytown.cloud.model.Town town;
        boolean townHasParking;
        // Runs for a town, household, parking or full invalidation bit, and decides which icon
        // path and parking lookup apply.
        if ((dirtyFlags & 0x17L) != 0) {
            if (model != null) {
                // read model.town
                town = model.getTown();
            } else {
                town = null;
            }
            // Keeps slot 0 pointed at the town currently on the model, so later town changes
            // arrive through onStatusChanged.
            updateRegistration(0, town);
            if (town != null) {
                // read model.town.hasParking
                townHasParking = town.hasParking();
            } else {
                townHasParking = false;
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (townHasParking) {
                    // 0x400 marks a town with parking and is the only route to reading parking
                    // data below.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            town = null;
            townHasParking = false;
        }
        java.lang.String householdText;
        // Entered when the label is empty (0x80) or the town has parking (0x400), and each half is
        // tested separately inside.
        if ((dirtyFlags & 0x480L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                java.lang.String modelBuilding;
                java.lang.String modelRoom;
                // The town is read again because this block can run when the 0x17 block did not.
                // For example, setLabel("") alone sets only 0x8, which leaves town null from the
                // else branch above.
                if (model != null) {
                    // read model.room
                    modelRoom = model.getRoom();
                    // read model.town
                    town = model.getTown();
                    // read model.building
                    modelBuilding = model.getBuilding();
                } else {
                    modelRoom = null;
                    modelBuilding = null;
                }
                updateRegistration(0, town);
                // A null town gives a null name argument, and a null model gives a null building
                // and room. The string is formatted either way.
                java.lang.String townName = town != null ? town.getName() : null;
                // read @string/household_format(model.town.name, model.building, model.room)
                householdText = mTitleText.getResources().getString(R.string.household_format, townName, modelBuilding, modelRoom);
            } else {
                householdText = null;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                com.veldadex.mytown.cloud.model.ParkingData parkingData;
                if (model != null) {
                    // read model.parkingData
                    parkingData = model.getParkingData();
                } else {
                    parkingData = null;
                }
                // Parking data is read and registered in slot 2 only on this path, and a null
                // value clears hasParkingData.
                updateRegistration(2, parkingData);
                if (parkingData == null) {
                    hasParkingData = 0;
                }
            } else {
                hasParkingData = 0;
            }
        } else {
            householdText = null;
            hasParkingData = 0;
        }
        // Example: with a label of "" and a model whose town, building and room are set, the title
        // becomes household_format filled with those three values.
        if ((dirtyFlags & 0x1bL) != 0) {
            // read !mLabel.isEmpty() ? mLabel : @string/household_format(...)
            if (!labelNotEmpty) {
                label = householdText;
            }
        } else {
            // When no label-related bit is set the title is not written, so this null is never
            // applied.
            label = null;
        }
        Drawable rightIconDrawable;
        if ((dirtyFlags & 0x17L) != 0) {
            // Example: a town with parking but null parking data gives hasParkingData 0, so
            // showCarIcon stays 0 and the family icon is chosen. With parking data present both
            // are 1 and the car icon is chosen.
            if (townHasParking) {
                showCarIcon = hasParkingData;
            }
            if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= showCarIcon != 0 ? 0x40L : 0x20L;
            }
            // car icon only when the town has parking and the household has parking data
            rightIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(rightIcon.getContext(),
                    showCarIcon != 0 ? R.drawable.icon_car : R.drawable.icon_fam);
        } else {
            rightIconDrawable = null;
        }
        // Uses the same mask as the drawable computation, so the null from its else branch never
        // reaches the view.
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightIconDrawable);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, label);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs on a household replacement, a household field change (0x2) or a full
            // invalidation (0x10). A town or parking change alone leaves this text as it is.
            com.dorlelia.mytown.ui.util.TextBinder.bindText(this.mHouseholdText, model);
        }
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

    @Override
    public void setModel(@Nullable com.veldadex.mytown.cloud.model.Household Model) {
        // Slot 1 starts observing the new household. Its town and parking data are registered
        // during the next executeBindings pass.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 17, then schedules a pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // The label is stored but not observed, so only another setLabel call sets 0x8.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void markDirty() {
        synchronized(this) {
            // Assignment drops pending bits, but 0x10 lies in each input mask (0x1b, 0x17, 0x12),
            // so the next pass recomputes the title, the icon and the household text.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public void invalidateAll() {
        // Routes through markDirty so the 0x10 bit drives a full pass.
        markDirty();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the cast and handler, so it must match the slot passed to
        // updateRegistration for that object.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((com.veldadex.mytown.cloud.model.Town) object, fieldId);
            case 1 :
                return onHouseholdChanged((com.veldadex.mytown.cloud.model.Household) object, fieldId);
            case 2 :
                return onInfoChanged((com.veldadex.mytown.cloud.model.ParkingData) object, fieldId);
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
