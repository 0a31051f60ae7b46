/*
 * Binds one string, the title, into a ten-slot layout whose views mapBindings locates partly
 * through the id table and partly through view tags. A long bitmask records pending work: setTitle
 * sets bit 1 and markAllDirty sets bit 2. executeBindings clears the mask under the lock and
 * writes the title to valueTv when either bit is set. No observable objects are registered, so
 * only the setter or a full rebind schedules work.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlelia.mytown.R;

public class AuthSuccessBinding extends AbstractFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 to 9 of the bindings array. Slots 0 and 1, the root and valueTv,
     * are found through their tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.auth_success_title_line, 2);
        AuthSuccessBinding.sViewsWithIds.put(R.id.auth_success_title_tv, 3);
        AuthSuccessBinding.sViewsWithIds.put(R.id.auth_success_tv_guide, 4);
        AuthSuccessBinding.sViewsWithIds.put(R.id.auth_success_tv_layout, 5);
        AuthSuccessBinding.sViewsWithIds.put(R.id.auth_success_tv1, 6);
        AuthSuccessBinding.sViewsWithIds.put(R.id.auth_success_tv2, 7);
        AuthSuccessBinding.sViewsWithIds.put(R.id.auth_success_image_guide, 8);
        AuthSuccessBinding.sViewsWithIds.put(R.id.auth_success_btn, 9);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AuthSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, AuthSuccessBinding.sViewsWithIds));
    }

    private AuthSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[9], (Guideline)bindings[8], (TextView)bindings[1], (View)bindings[2], (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[7], (Guideline)bindings[4], (LinearLayout)bindings[5]);
        this.valueTv.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 2 alone, so the first executeBindings writes the title
        // even if setTitle was never called.
        this.markAllDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized (this) {
            // Snapshot and reset happen under one lock. A setter running on another thread either
            // lands in this pass or leaves a nonzero mask for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        title = this.mTitle;
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.valueTv, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this){this.mDirtyFlags |= 1L;}
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
