/*
 * Binds the town-setting layout so the limit input shows the current limit string and a count view
 * shows its length. The limit is an observable field watched in local slot 0. Setting a new field
 * or changing its value sets a dirty bit and requests a rebind, and executeBindings reads the
 * value once and writes both views from it. The other eight views are only mapped by id and passed
 * to the superclass.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class TownSettingBindingImpl extends TownSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.town_setting_okay_tv, 3);
        sViewsWithIds.put(R.id.town_setting_okay_btn, 4);
        sViewsWithIds.put(R.id.town_setting_background, 5);
        sViewsWithIds.put(R.id.town_setting_cancel_btn_tv, 6);
        sViewsWithIds.put(R.id.town_setting_cancel_btn, 7);
        sViewsWithIds.put(R.id.town_setting_delete_btn, 8);
        sViewsWithIds.put(R.id.town_setting_divider_tv, 9);
        sViewsWithIds.put(R.id.town_setting_limit_tv, 10);
    }

    public TownSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 (the root), 1 (the limit input) and 2 (the count text) are found by
        // tags, and 3 to 10 by the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TownSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the limit field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find the three tagged views.
        this.rootLayout.setTag(null);
        this.limitCountText.setTag(null);
        this.limitInput.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Sets only rebind-all (0x2), so the first pass writes the input and the count even
            // before setLimit is called, with a count of 0.
            mDirtyFlags = 0x2L;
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

    private boolean onChangeLimit(androidx.databinding.ObservableField<java.lang.String> Limit, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the limit dirty; other ids return false and no rebind follows.
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
                return onChangeLimit((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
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
        androidx.databinding.ObservableField<java.lang.String> limit = mLimit;
        java.lang.String limitCountTextLimitGetLengthJavaLangString = null;
        java.lang.String limitGetJavaLangString = null;

        // 0x3 is limit (0x1) plus rebind-all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null field leaves the value null, which the count turns into 0 and the input
                // receives as null text.
                if (limit != null) {
                    // read limit.get()
                    limitGetJavaLangString = limit.get();
                }

                // read limit.get().length()
                limitCountTextLimitGetLengthJavaLangString = String.valueOf((limitGetJavaLangString != null) ? (limitGetJavaLangString.length()) : 0);
        }
        // Both views take their values from the same read, so the count matches the text set into
        // the input. For example, a limit of "150" shows "3", and a null field or value shows "0".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitCountText, limitCountTextLimitGetLengthJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitInput, limitGetJavaLangString);
        }
    }
    // dirty flag; 0x1L: limit, 0x2L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLimit(androidx.databinding.ObservableField<java.lang.String> Limit) {
        // Moves the slot-0 listener to the new field before storing it, so later set() calls on
        // that field trigger rebinds.
        updateRegistration(0, Limit);
        this.mLimit = Limit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
