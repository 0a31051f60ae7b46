/*
 * Drives the tab row and page container of a visit screen from two inputs: a loaded flag and an
 * ObservableBoolean page flag watched in slot 0. Setters and observable notifications OR in their
 * dirty bits and request a rebind. executeBindings snapshots and clears the bits, then derives the
 * tab states. While not loaded, the page flag chooses between showing the second tab, focusable,
 * and showing the first tab with the third tab enabled. Once loaded, the first and second tabs are
 * hidden, the third is disabled and the container becomes visible.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class VisitTitleBinding extends ViewPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visit_title_line, 5);
        sViewsWithIds.put(R.id.visit_title_tv, 6);
        sViewsWithIds.put(R.id.visit_viewpager, 7);
    }

    // views
    private final ConstraintLayout rootLayout;

    public VisitTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the four tagged views at 1 to 4 whose tags are cleared
        // below, and the three id-bearing views at 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VisitTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for pageInfo.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Replaces the flags with the 'all' bit 0x4, which falls inside mask 0x7, so the next pass
     * updates every tab and the container.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean isLoaded = this.loaded;
        ObservableBoolean pageInfo = this.pageInfo;
        // Defaults to GONE because secondTab is shown only when the page flag is true.
        int secondTabVisibility = View.GONE;

        boolean isNotLoaded;
        int containerVisibility;
        // Mask 0x7, meaning any input, opens the loaded branch. Bits 0x10 and 0x40 mark the
        // not-loaded path that needs the page flag, and bits 0x8 and 0x20 mark the loaded path.
        if ((dirtyFlags & 0x7L) != 0L) {
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= isLoaded ? 0x100L : 0x80L;
            }
            isNotLoaded = !isLoaded;
            if ((dirtyFlags & 0x7L) != 0L) {
                if (isNotLoaded) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // Example: setLoaded(false) sets 0x2, so the container is GONE, and after
            // setLoaded(true) it is VISIBLE. A change to pageInfo alone leaves mask 0x6 clear, so
            // the container is not touched.
            containerVisibility = (dirtyFlags & 0x6L) != 0L && !isLoaded ? View.GONE : View.VISIBLE;
        } else {
            containerVisibility = View.VISIBLE;
            isNotLoaded = false;
        }

        // the page flag is only read while not loaded (flags 0x10/0x40)
        boolean pageInfoValue;
        boolean thirdTabEnabled;
        if ((dirtyFlags & 0x50L) != 0L) {
            // A null pageInfo counts as false.
            if (pageInfo != null) {
                pageInfoValue = pageInfo.get();
            } else {
                pageInfoValue = false;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                thirdTabEnabled = !pageInfoValue;
            } else {
                thirdTabEnabled = false;
            }
        } else {
            pageInfoValue = false;
            thirdTabEnabled = false;
        }

        int firstTabVisibility;
        if ((dirtyFlags & 0x7L) != 0L) {
            // Once loaded, both derived values are forced to false, whatever the page flag says.
            if (!isNotLoaded) {
                thirdTabEnabled = false;
            }
            if (!isNotLoaded) {
                pageInfoValue = false;
            }
            dirtyFlags |= thirdTabEnabled ? 0x400L : 0x200L;
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= pageInfoValue ? 0x1000L : 0x800L;
            }
            // Example, not loaded: page flag true gives the first tab GONE, the second VISIBLE and
            // focusable, and the third disabled. Page flag false gives the first tab VISIBLE, the
            // second GONE, and the third enabled and clickable.
            firstTabVisibility = thirdTabEnabled ? View.VISIBLE : View.GONE;
            if (pageInfoValue) {
                secondTabVisibility = View.VISIBLE;
            }
        } else {
            pageInfoValue = false;
            firstTabVisibility = View.VISIBLE;
            thirdTabEnabled = false;
            secondTabVisibility = View.VISIBLE;
        }

        // Every tab is updated on any input change, because each depends on both the loaded flag
        // and the page flag.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstTab.setVisibility(firstTabVisibility);
            this.secondTab.setFocusable(pageInfoValue);
            this.secondTab.setVisibility(secondTabVisibility);
            this.thirdTab.setClickable(thirdTabEnabled);
            this.thirdTab.setEnabled(thirdTabEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
    }

    @Override
    public void setPageInfo(ObservableBoolean pageInfo) {
        // Re-registering slot 0 moves the change listener to the new ObservableBoolean, so set()
        // on the old one no longer triggers a rebind.
        updateRegistration(0, pageInfo);
        this.pageInfo = pageInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLoaded(boolean loaded) {
        // A plain boolean needs no registration. Bit 0x2 feeds both the tabs and the container.
        this.loaded = loaded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableBoolean.set reports its change with field id 0, which marks pageInfo dirty. Other
     * ids are ignored.
     */
    private boolean onChangeViewModel(ObservableBoolean ViewModel,
                                      int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: pageInfo
        0x2L: loaded
        0x4L: all
    */
}
