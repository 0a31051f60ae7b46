/*
 * Wraps the first intro screen around a ConstraintLayout root. The public constructor collects
 * eight tagged views, and the private one passes seven of them to GuidelineBaseBinding, strips
 * their binding tags, registers this binding on the root and schedules a first rebind that changes
 * no view.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the first intro screen. It has no variables, so executeBindings only clears the flags.
 */
public class LayoutIntro1Binding extends GuidelineBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // All seven views are found by their binding tags; slot 0 is the root.
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutIntro1Binding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0, then the seven children in the order the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutIntro1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match GuidelineBaseBinding's constructor. A slot of the wrong type
        // fails at its cast, but swapping two slots that hold TextViews would silently mix up
        // titleTv, bodyTv, subTv1, subTv2 and buttonTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.titleTv.setTag(null);
        this.iconImg.setTag(null);
        // The Guideline carries a binding tag like the other views, so its tag is cleared as well.
        this.guideline.setTag(null);
        this.bodyTv.setTag(null);
        this.subTv1.setTag(null);
        this.subTv2.setTag(null);
        this.buttonTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it requests works on a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 marks a full rebind. executeBindings has nothing to apply and only resets it to
            // 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
