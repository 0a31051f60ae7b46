/*
 * Binds the applicant-add guide layout and switches one container between VISIBLE and GONE from
 * the show-guide flag. Construction maps the layout's views into a seven-slot array, hands five of
 * them to the superclass and keeps two. The setters and markAllDirty set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, and applies
 * the visibility only when the flag bit or the rebind-all bit is set.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class ApplicantAddGuideBindingImpl extends ApplicantAddGuideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array; slots 0 and 1, the root and the guide
     * container, are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applicant_add_title_line, 2);
        sViewsWithIds.put(R.id.applicant_register_fragment_container, 3);
        sViewsWithIds.put(R.id.applicant_add_guide_layout, 4);
        sViewsWithIds.put(R.id.applicant_add_guide_check_box, 5);
        sViewsWithIds.put(R.id.applicant_add_guide_okay_btn, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout guideContainer;

    public ApplicantAddGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the guide container, and 2 to 6 come from the id map
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ApplicantAddGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.guideContainer = (android.widget.LinearLayout) bindings[1];
        this.guideContainer.setTag(null);
        setRootTag(root);
        // Sets only the rebind-all bit and replaces the all-ones initial value, so the first
        // executeBindings applies the visibility.
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass marks its bit again and gets another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        boolean showGuide = mShowGuide;
        int guideContainerVISIBLEGONE = 0;

        // 0x9 is showGuide (0x1) plus rebind-all (0x8). For example, setShowGuide(false) leaves
        // 0x1 set, so this block runs and the container becomes GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(showGuide) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read showGuide ? View.VISIBLE : View.GONE
                guideContainerVISIBLEGONE = ((showGuide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.guideContainer.setVisibility(guideContainerVISIBLEGONE);
        }
    }
    // dirty flag; 0x1L: showGuide, 0x8L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setShowGuide(boolean ShowGuide) {
        // The value is stored before the dirty bit is set, so the rebind this requests reads the
        // new flag.
        this.mShowGuide = ShowGuide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
}
