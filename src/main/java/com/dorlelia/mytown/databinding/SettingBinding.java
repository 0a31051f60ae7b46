/*
 * Binds a settings screen whose 27 id-located views (title bar, version rows, a switch, touch
 * areas and their labels) are passed to SettingsBinding. No variables are declared, so after the
 * constructor maps the tree and keeps the root, each binding pass does nothing beyond clearing a
 * dirty flag.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class SettingBinding extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 27, and slot 0 stays for the root, which is why the
        // public constructor asks for 28. Adding a view needs a new entry here, a larger size
        // there and a matching argument in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_title_line, 1);
        sViewsWithIds.put(R.id.setting_back_btn, 2);
        sViewsWithIds.put(R.id.setting_title_tv, 3);
        sViewsWithIds.put(R.id.softkeycore_switch_toast, 4);
        sViewsWithIds.put(R.id.setting_app_info_tv, 5);
        sViewsWithIds.put(R.id.setting_current_version_title, 6);
        sViewsWithIds.put(R.id.setting_current_version, 7);
        sViewsWithIds.put(R.id.setting_latest_version_title, 8);
        sViewsWithIds.put(R.id.setting_latest_version, 9);
        sViewsWithIds.put(R.id.setting_update_button, 10);
        sViewsWithIds.put(R.id.setting_version_line, 11);
        sViewsWithIds.put(R.id.setting_smartlobby_tv, 12);
        sViewsWithIds.put(R.id.setting_open_btn, 13);
        sViewsWithIds.put(R.id.setting_smartlobby_disable_tv, 14);
        sViewsWithIds.put(R.id.setting_core_timeout_tv, 15);
        sViewsWithIds.put(R.id.setting_core_switch, 16);
        sViewsWithIds.put(R.id.setting_inquire_introduce_tv, 17);
        sViewsWithIds.put(R.id.setting_info_touch_area, 18);
        sViewsWithIds.put(R.id.setting_info_tv, 19);
        sViewsWithIds.put(R.id.setting_kakao_touch_area, 20);
        sViewsWithIds.put(R.id.setting_kakao_tv, 21);
        sViewsWithIds.put(R.id.setting_faqs_touch_area, 22);
        sViewsWithIds.put(R.id.setting_faq_tv, 23);
        sViewsWithIds.put(R.id.setting_terms_policy_tv, 24);
        sViewsWithIds.put(R.id.setting_terms_touch_area, 25);
        sViewsWithIds.put(R.id.setting_terms_tv, 26);
        sViewsWithIds.put(R.id.setting_kys_info_tv, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SettingsBinding's parameter order, not slot order. The list opens with
        // slot 5 and slot 2 and ends with slot 4. Each cast fixes the expected class: slot 16 is a
        // Switch, slots 18, 20, 22 and 25 are FrameLayouts, and slots 1, 2 and 11 are plain Views.
        // If the view in a slot is of another class, the cast throws ClassCastException while the
        // binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.Switch) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Keeps the root ConstraintLayout from slot 0 and clears the tag mapBindings used to find
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one bit and schedules a pass, so hasPendingBindings is true until that pass runs.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the bits.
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
        // The constructor registers zero observable slots, so every change returns false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
