package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

/**
 * Shows EV monitoring state from three booleans. Dirty bits: 0x1 ready, 0x4 expired, 0x8 active,
 * 0x10 rebind everything. Masks combine them; for example, 0x19 means ready, active or everything.
 */
public class EvMonitoringBinding extends EvMonitoringBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the divider, at slot 5, is looked up by id; the other views are found through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ev_monitoring_title_line, 5);
    }

    private final ConstraintLayout root;

    private final TextView statusText;

    private long dirtyFlags = -1;

    public EvMonitoringBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EvMonitoringBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (ListView) bindings[1]
            , (View) bindings[5]
            );
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.list.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once, so the whole pass works from one set of values even if a
        // setter runs meanwhile.
        boolean ready = mReady;
        boolean expired = mExpired;
        java.lang.String statusTextAndroidStringEvExpiredMessageStatusTextAndroidStringEvErrorMessage = null;
        boolean active = mActive;
        int statusTextVisibility = View.GONE;
        boolean ready_;
        int containerVisibility;

        if ((dirtyFlags & 0x19L) != 0) {
                if ((dirtyFlags & 0x11L) != 0) {
                    if(ready) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read !ready
                ready_ = !ready;
                if((dirtyFlags & 0x19L) != 0) {
                    if(ready_) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The container stays hidden until ready is true.
                containerVisibility = ((dirtyFlags & 0x11L) != 0 && !ready) ? View.GONE : View.VISIBLE;
        } else {
                containerVisibility = View.VISIBLE;
                ready_ = false;
        }
        // The status wording depends only on expired: ev_expired_message when true,
        // ev_error_message otherwise.
        if ((dirtyFlags & 0x14L) != 0) {
                if(expired) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read expired ? (ev_expired_message) : (ev_error_message)
                statusTextAndroidStringEvExpiredMessageStatusTextAndroidStringEvErrorMessage = (expired) ? (this.statusText.getResources().getString(R.string.ev_expired_message)) : (this.statusText.getResources().getString(R.string.ev_error_message));
        }
        int listVisibility;
        if ((dirtyFlags & 0x18L) != 0) {
                if(active) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // The list hides while active. This reads active before the local copy is forced
                // to false further down, so the order matters.
                listVisibility = (active) ? (View.GONE) : (View.VISIBLE);
        } else {
                listVisibility = View.VISIBLE;
        }
        boolean messageTextEnabled;
        // 0x40 is set above only when not ready, so the message text can be enabled only in that
        // state and only while inactive.
        if ((dirtyFlags & 0x4040L) != 0) {
                if((dirtyFlags & 0x18L) != 0) {
                    if(active) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read !active
                messageTextEnabled = ((dirtyFlags & 0x40L) != 0) ? !active : false;
        } else {
                messageTextEnabled = false;
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // the message button and status text only apply while not ready
                if (!ready_) {
                        messageTextEnabled = false;
                }
                if (!ready_) {
                        active = false;
                }
                if(active) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // When ready, active was cleared just above, so the status text stays GONE. When
                // not ready, it shows only while active.
                if (active) {
                        statusTextVisibility = View.VISIBLE;
                }
        } else {
                messageTextEnabled = false;
                statusTextVisibility = View.VISIBLE;
        }
        // Each view is written only when one of its inputs changed. For example, an expired-only
        // change (0x4) updates just the status text string.
        if ((dirtyFlags & 0x11L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.messageText.setClickable(messageTextEnabled);
            this.messageText.setEnabled(messageTextEnabled);
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.list.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringEvExpiredMessageStatusTextAndroidStringEvErrorMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 16 is the rebind-all bit. With all three values still false, the first pass hides the
     * container, shows the list, enables the message text, hides the status text and sets
     * ev_error_message.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, because the three inputs are plain booleans, so a field change never
     * triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits accumulate until executeBindings clears them, so several setter calls made before the
     * pending rebind are applied in one pass.
     */
    @Override
    public void setExpired(boolean Expired) {
        this.mExpired = Expired;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setReady(boolean Ready) {
        this.mReady = Ready;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
}
