/*
 * Concrete binding for the terms screen. mapBindings gathers the LinearLayout root and four tagged
 * views, and the private constructor hands the two texts, the agree button and the web view to
 * LayoutTermsBinding, clears their tags, registers this binding on the root and requests a first
 * rebind.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the terms screen. It has no variables, so executeBindings only clears the flags.
 */
public class LayoutTermsBindingImpl extends LayoutTermsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // All four views are found by their binding tags; slot 0 is the root.
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public LayoutTermsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and views 1 to 4, in the order the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.agreeButton.setTag(null);
        // Only the binding marker on the WebView is cleared, not any page it shows.
        this.webView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is recognised, so setting any layout
        // variable by id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once this runs after the first rebind, hasPendingBindings returns false until
            // invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
