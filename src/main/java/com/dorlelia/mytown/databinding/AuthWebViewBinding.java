/*
 * Binds a layout with a title line, a title text view and a WebView under a ConstraintLayout root,
 * and passes the three views to AbstractWebViewBinding from slots 1 to 3. No variables or observed
 * fields exist, so executeBindings only clears the flags. hasPendingBindings turns false once that
 * has run after the constructor's markAllDirty.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class AuthWebViewBinding extends AbstractWebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.auth_title_line, 1);
        sViewsWithIds.put(R.id.auth_title_tv, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRootLayout;

    public AuthWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are needed: the root in slot 0 and the three views listed in sViewsWithIds at
        // 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AuthWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (WebView) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's layout tag leaves it free, and setRootTag below then marks the root
        // so this binding can be found from the view.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        markAllDirty();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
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

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
