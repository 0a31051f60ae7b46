/*
 * Binds an info screen made of a title, a ViewPager, four page views and a button, all located by
 * id and handed to OnboardingBinding. No variables are declared, so the only state is a dirty flag
 * that markDirty sets and executeBindings clears.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class InfoPagerBinding extends OnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 7, and slot 0 is the root, hence the eight-slot array in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_title_tv, 1);
        sViewsWithIds.put(R.id.info_view_pager, 2);
        sViewsWithIds.put(R.id.page1, 3);
        sViewsWithIds.put(R.id.page2, 4);
        sViewsWithIds.put(R.id.page3, 5);
        sViewsWithIds.put(R.id.page4, 6);
        sViewsWithIds.put(R.id.info_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InfoPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InfoPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow OnboardingBinding's parameter order, not slot order. The button from
        // slot 7 comes first, then the title from slot 1, the pager from slot 2 and the pages from
        // slots 3 to 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one bit set so a first, empty pass is scheduled.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only zeroes the flags.
            mDirtyFlags = 0;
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

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots were registered, so no field change is handled.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
