/*
 * Shows at most one of three views, chosen by three observable flags in priority order. The
 * content frame shows when the first flag is on, else the empty text when the third is on, else
 * the title when the second is on. Each setter observes its flag as its own local field and sets
 * its own dirty bit, and the flag's change notification sets the same bit. executeBindings reads a
 * flag only when its result can matter and updates each view only when a flag it depends on is
 * dirty. A null flag counts as off.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class VisitIssueManageBindingImpl extends VisitIssueManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.visit_issue_manage_title_line, 4);
        sViewsWithIds.put(R.id.visit_issue_manage_listview, 5);
    }
    /**
     * Dirty bits: 0x1 first flag, 0x2 second, 0x4 third, 0x8 full refresh. Higher bits are set
     * only inside executeBindings to record branches.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VisitIssueManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VisitIssueManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 first flag, 1 second, 2 third. The list (slot 5) and
        // title line (slot 4) are found by id.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ExpandableListView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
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
    public void setSecondFlag(@Nullable androidx.databinding.ObservableBoolean SecondFlag) {
        // The second flag is local field 1 with dirty bit 0x2; registering first stops any earlier
        // flag from reporting changes.
        updateRegistration(1, SecondFlag);
        this.mSecondFlag = SecondFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's own listeners with property id 11 before scheduling the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setThirdFlag(@Nullable androidx.databinding.ObservableBoolean ThirdFlag) {
        updateRegistration(2, ThirdFlag);
        this.mThirdFlag = ThirdFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFirstFlag(@Nullable androidx.databinding.ObservableBoolean FirstFlag) {
        updateRegistration(0, FirstFlag);
        this.mFirstFlag = FirstFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onThirdFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSecondFlagChanged(androidx.databinding.ObservableBoolean SecondFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThirdFlagChanged(androidx.databinding.ObservableBoolean ThirdFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstFlagChanged(androidx.databinding.ObservableBoolean FirstFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        androidx.databinding.ObservableBoolean firstFlag = mFirstFlag;
        androidx.databinding.ObservableBoolean secondFlag = mSecondFlag;
        androidx.databinding.ObservableBoolean thirdFlag = mThirdFlag;
        // Starts at GONE; only a true second flag that passes the checks below turns it VISIBLE.
        int titleTextVisibility = android.view.View.GONE;
        boolean firstFlagOff;
        int contentFrameVisibility;

        // Every visible result depends on the first flag, so any dirty bit reads it.
        if ((dirtyFlags & 0xfL) != 0) {
            boolean firstFlagValue;
            if (firstFlag != null) {
                firstFlagValue = firstFlag.get();
            } else {
                firstFlagValue = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= firstFlagValue ? 0x2000L : 0x1000L;
            }
            firstFlagOff = !firstFlagValue;
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= firstFlagOff ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                // 0x800 marks the first flag as off, which opens the read of the third flag below.
                if (firstFlagOff) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The content frame follows the first flag alone: GONE when it is off or null, VISIBLE
            // when it is on.
            contentFrameVisibility = (dirtyFlags & 0x9L) != 0 && !firstFlagValue
                    ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            contentFrameVisibility = android.view.View.VISIBLE;
            firstFlagOff = false;
        }

        // the third flag is only read while the first flag is off
        boolean thirdFlagValue;
        boolean thirdFlagOff;
        // Both bits in 0x820 are set only when the first flag is off.
        if ((dirtyFlags & 0x820L) != 0) {
            if (thirdFlag != null) {
                thirdFlagValue = thirdFlag.get();
            } else {
                thirdFlagValue = false;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                thirdFlagOff = !thirdFlagValue;
            } else {
                thirdFlagOff = false;
            }
        } else {
            thirdFlagValue = false;
            thirdFlagOff = false;
        }

        int emptyTextVisibility;
        // The empty text needs the first and third flags (mask 0xd). Forcing the third to false
        // while the first is on keeps the empty text GONE behind the content frame.
        if ((dirtyFlags & 0xdL) != 0) {
            if (!firstFlagOff) {
                thirdFlagValue = false;
            }
            dirtyFlags |= thirdFlagValue ? 0x200L : 0x100L;
            emptyTextVisibility = thirdFlagValue ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            emptyTextVisibility = android.view.View.VISIBLE;
        }

        // 0x8000 records that the first and third flags are both off, which opens the second
        // flag's read below; 0x4000 covers every other case.
        if ((dirtyFlags & 0xfL) != 0) {
            if (!firstFlagOff) {
                thirdFlagOff = false;
            }
            if (thirdFlagOff) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            thirdFlagOff = false;
        }

        // the second flag is only read while the first and third flags are off
        boolean secondFlagValue;
        if ((dirtyFlags & 0x8000L) != 0 && secondFlag != null) {
            secondFlagValue = secondFlag.get();
        } else {
            secondFlagValue = false;
        }
        // Worked case: with the first off, the third off and the second on, 0x8000 is set, the
        // second flag reads true and the title turns VISIBLE while the frame and empty text are
        // GONE. With the third on instead, the title stays GONE.
        if ((dirtyFlags & 0xfL) != 0) {
            if (!thirdFlagOff) {
                secondFlagValue = false;
            }
            dirtyFlags |= secondFlagValue ? 0x80L : 0x40L;
            if (secondFlagValue) {
                titleTextVisibility = android.view.View.VISIBLE;
            }
        } else {
            titleTextVisibility = android.view.View.VISIBLE;
        }

        // The title depends on all three flags, the empty text on the first and third (0xd) and
        // the content frame on the first alone (0x9), so a change to the second flag touches only
        // the title.
        if ((dirtyFlags & 0xfL) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.contentFrame.setVisibility(contentFrameVisibility);
        }
    }
}
