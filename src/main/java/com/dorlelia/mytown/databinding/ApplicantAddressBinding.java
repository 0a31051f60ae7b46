/*
 * Binds four address items, held as Gson JSON objects, and a narrow-layout flag onto the
 * spinner-based address form inherited from ExtraSpinnerBinding. Each setter stores its value, ORs
 * its own dirty bit and calls requestRebind. executeBindings later snapshots and clears the bits
 * under the lock. It then shows each item's icon only when that item is non-null, enables
 * firstLabel only when all four items are present, and shows contentLayout only in narrow mode. A
 * view is touched only when a bit it depends on is set, so an unrelated setter leaves it alone.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class ApplicantAddressBinding extends ExtraSpinnerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the nine id-bearing views in fixed slots 7 to 15 of the bindings array. Slots 0 to 6
     * hold the root and the views carrying binding expressions, which mapBindings finds by their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applicant_town_title_tv, 7);
        sViewsWithIds.put(R.id.applicant_state_tv, 8);
        sViewsWithIds.put(R.id.applicant_state_spinner, 9);
        sViewsWithIds.put(R.id.applicant_city_tv, 10);
        sViewsWithIds.put(R.id.applicant_city_spinner, 11);
        sViewsWithIds.put(R.id.applicant_county_tv, 12);
        sViewsWithIds.put(R.id.applicant_county_spinner, 13);
        sViewsWithIds.put(R.id.applicant_apt_tv, 14);
        sViewsWithIds.put(R.id.applicant_apt_spinner, 15);
    }
    // views
    private final LinearLayout contentLayout;
    private final ConstraintLayout rootLayout;

    public ApplicantAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 16 sizes the bindings array and must cover every slot used, 0 through 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ApplicantAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags left on these views by inflation, so once mapped they look like
        // ordinary views.
        firstLabel.setTag(null);
        firstIcon.setTag(null);
        secondIcon.setTag(null);
        thirdIcon.setTag(null);
        fourthIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with only the 'all' bit, so the first executeBindings updates every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing it in. Every mask tested in executeBindings
     * includes 0x20, so the next pass recomputes and applies everything.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    @Override
    public void setIsNarrow(boolean IsNarrow) {
        this.isNarrow = IsNarrow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setFourthItem(com.google.gson.JsonObject FourthItem) {
        this.fourthItem = FourthItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setFirstItem(com.google.gson.JsonObject FirstItem) {
        this.firstItem = FirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSecondItem(com.google.gson.JsonObject SecondItem) {
        this.secondItem = SecondItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setThirdItem(com.google.gson.JsonObject ThirdItem) {
        this.thirdItem = ThirdItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the fields to locals so each value is read once for the whole pass.
        boolean isNarrow = this.isNarrow;
        com.google.gson.JsonObject secondItem = this.secondItem;
        com.google.gson.JsonObject firstItem = this.firstItem;
        com.google.gson.JsonObject fourthItem = this.fourthItem;
        com.google.gson.JsonObject thirdItem = this.thirdItem;

        int contentVisibility;
        // Example: setIsNarrow(false) sets 0x1, so contentVisibility becomes GONE. The VISIBLE in
        // the else branch is never applied, because the final update checks the same 0x21 mask.
        if ((dirtyFlags & 0x21L) != 0L) {
            dirtyFlags |= isNarrow ? 0x200L : 0x100L;
            contentVisibility = isNarrow ? View.VISIBLE : View.GONE;
        } else {
            contentVisibility = View.VISIBLE;
        }

        boolean isSecondItemNotNull;
        int secondIconVisibility;
        // Each per-item block computes its null check only when its own bit or 0x20 is set.
        // Otherwise the boolean stays false, and the chain below may read it again.
        if ((dirtyFlags & 0x22L) != 0L) {
            isSecondItemNotNull = secondItem != null;
            dirtyFlags |= isSecondItemNotNull ? 0x8000L : 0x4000L;
            secondIconVisibility = isSecondItemNotNull ? View.VISIBLE : View.GONE;
        } else {
            secondIconVisibility = View.VISIBLE;
            isSecondItemNotNull = false;
        }

        boolean isFirstItemNotNull;
        int firstIconVisibility;
        if ((dirtyFlags & 0x24L) != 0L) {
            isFirstItemNotNull = firstItem != null;
            dirtyFlags |= isFirstItemNotNull ? 0x800L : 0x400L;
            firstIconVisibility = isFirstItemNotNull ? View.VISIBLE : View.GONE;
        } else {
            firstIconVisibility = View.VISIBLE;
            isFirstItemNotNull = false;
        }

        boolean isFourthItemNotNull;
        int fourthIconVisibility;
        // Mask 0x3e covers any item or 'all', because the fourth item's null check starts the
        // enabled-state chain. The fourth icon's visibility follows only mask 0x28.
        if ((dirtyFlags & 0x3eL) != 0L) {
            isFourthItemNotNull = fourthItem != null;
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= isFourthItemNotNull ? 0x80L : 0x40L;
            }
            dirtyFlags |= isFourthItemNotNull ? 0x80000L : 0x40000L;
            if ((dirtyFlags & 0x28L) != 0L) {
                fourthIconVisibility = isFourthItemNotNull ? View.VISIBLE : View.GONE;
            } else {
                fourthIconVisibility = View.VISIBLE;
            }
        } else {
            isFourthItemNotNull = false;
            fourthIconVisibility = View.VISIBLE;
        }

        boolean isThirdItemNotNull;
        int thirdIconVisibility;
        if ((dirtyFlags & 0x30L) != 0L) {
            isThirdItemNotNull = thirdItem != null;
            dirtyFlags |= isThirdItemNotNull ? 0x200000L : 0x100000L;
            thirdIconVisibility = isThirdItemNotNull ? View.VISIBLE : View.GONE;
        } else {
            thirdIconVisibility = View.VISIBLE;
            isThirdItemNotNull = false;
        }

        // the enabled state is a short-circuit chain: fourth, second, third, then first item
        if ((dirtyFlags & 0x80000L) != 0L) {
            // Runs only when the fourth item is non-null, which sets bit 0x80000. If only the
            // fourth item changed, isSecondItemNotNull was left false above and must be read here,
            // or the conjunction would wrongly come out false.
            isSecondItemNotNull = secondItem != null;
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= isSecondItemNotNull ? 0x8000L : 0x4000L;
            }
        }
        boolean fourthAndSecondSet;
        if ((dirtyFlags & 0x3eL) != 0L) {
            // Example: fourth and second set but third null gives true here and sets 0x2000. The
            // next step then reads the third item, and the chain becomes false.
            fourthAndSecondSet = isFourthItemNotNull && isSecondItemNotNull;
            dirtyFlags |= fourthAndSecondSet ? 0x2000L : 0x1000L;
        } else {
            fourthAndSecondSet = false;
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            // Needed when the third item's own bit was clear. Without it, an earlier false default
            // would block the chain even though thirdItem is set.
            isThirdItemNotNull = thirdItem != null;
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= isThirdItemNotNull ? 0x200000L : 0x100000L;
            }
        }
        boolean fourthSecondAndThirdSet;
        if ((dirtyFlags & 0x3eL) != 0L) {
            fourthSecondAndThirdSet = fourthAndSecondSet && isThirdItemNotNull;
            dirtyFlags |= fourthSecondAndThirdSet ? 0x20000L : 0x10000L;
        } else {
            fourthSecondAndThirdSet = false;
        }
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Same catch-up read for the first item, taken only when fourth, second and third are
            // all present.
            isFirstItemNotNull = firstItem != null;
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= isFirstItemNotNull ? 0x800L : 0x400L;
            }
        }
        // Example: all four items non-null after invalidateAll gives true and enables firstLabel.
        // Any single null item gives false and disables it.
        boolean allItemsSet = (dirtyFlags & 0x3eL) != 0L && fourthSecondAndThirdSet && isFirstItemNotNull;

        // Each view is written only under its own mask, so a view whose inputs did not change is
        // left as it was.
        if ((dirtyFlags & 0x3eL) != 0) {
            this.firstLabel.setEnabled(allItemsSet);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.firstIcon.setVisibility(firstIconVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.secondIcon.setVisibility(secondIconVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.thirdIcon.setVisibility(thirdIconVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.fourthIcon.setVisibility(fourthIconVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isNarrow
        0x2L: secondItem
        0x4L: firstItem
        0x8L: fourthItem
        0x10L: thirdItem
        0x20L: all
    */
}
