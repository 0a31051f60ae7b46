package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Contact;
import com.veldadex.mytown.cloud.model.Visit;

/**
 * Binds one Visit to a name, an icon and a status text. Dirty bits: 0x1 means the visit was
 * replaced or changed, 0x2 its contact changed, and 0x4 rebind everything. 0x5 therefore means any
 * change except a contact-only one.
 */
public class VisitBinding extends VisitBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is looked up by id; the name text, icon and status text are all found through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout root;

    private final TextView nameText;

    private final ImageView icon;

    private final TextView statusText;

    private long dirtyFlags = -1;

    public VisitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VisitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 is the Visit and slot 1 is the Contact returned by getInfo().
        super(bindingComponent, root, 2);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Visit _visit = mVisit;
        boolean visitUsedOrUnavailable = true;
        boolean visitAvailable = false;
        boolean visitUsed;
        boolean visitisActive;
        java.lang.String ContactName;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (_visit != null) {
                    visitUsed = _visit.isUsed();
                    visitisActive = _visit.isActive();
                } else {
                    visitUsed = false;
                    visitisActive = false;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    dirtyFlags |= visitUsed ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (visitUsed) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    dirtyFlags |= visitUsed ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (visitisActive) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                visitUsed = false;
                visitisActive = false;
            }
            Contact _visitInfo;
            if (_visit != null) {
                _visitInfo = _visit.getInfo();
            } else {
                _visitInfo = null;
            }
            // Re-registering on every pass moves the listener to whatever Contact the visit holds
            // now; a null info drops the listener.
            updateRegistration(1, _visitInfo);
            ContactName = _visitInfo != null ? _visitInfo.getName() : null;
        } else {
            ContactName = null;
            visitUsed = false;
            visitisActive = false;
        }
        int iconVisibility = View.GONE;
        // Worked cases: active and used gives icon GONE and status VISIBLE. Active and unused
        // gives icon VISIBLE and status GONE. Inactive gives icon GONE and status VISIBLE.
        int iconVisibilityWhenActive = ((dirtyFlags & 0x100L) != 0 && visitUsed) ? View.GONE : View.VISIBLE;
        boolean visitUnavailable = ((dirtyFlags & 0x200L) != 0 && _visit != null) ? _visit.isUnavailable() : false;
        int statusTextVisibility = ((dirtyFlags & 0x40L) != 0 && !visitUsed) ? View.GONE : View.VISIBLE;
        int statusTextColor;
        if ((dirtyFlags & 0x5L) != 0) {
            // an active visit shows the icon instead of the status text, unless it is used
            if (!visitisActive) {
                statusTextVisibility = View.VISIBLE;
            }
            if (visitisActive) {
                iconVisibility = iconVisibilityWhenActive;
            }
            // A used visit always counts as unavailable. Otherwise isUnavailable() decides, and a
            // null visit gives false.
            if (!visitUsed) {
                visitUsedOrUnavailable = visitUnavailable;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (visitUsedOrUnavailable) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // Example: an unused, available visit gets R.color.main and visit_available. A used
            // visit gets R.color.visit_unavailable and visit_used.
            statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, visitUsedOrUnavailable ? R.color.visit_unavailable : R.color.main);
        } else {
            // On a contact-only change these defaults are computed but never applied, because the
            // view updates below need 0x1 or 0x4.
            iconVisibility = View.VISIBLE;
            statusTextColor = 0;
            visitUsedOrUnavailable = false;
            statusTextVisibility = View.VISIBLE;
        }
        java.lang.String statusTextAndroidStringVisitAvailableVisitExpect;
        // The available/expect wording is read only when the visit is neither used nor
        // unavailable; a null visit ends up with visit_expect.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (_visit != null) {
                visitAvailable = _visit.isAvailable();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= visitAvailable ? 0x40000L : 0x20000L;
            }
            statusTextAndroidStringVisitAvailableVisitExpect = this.statusText.getResources().getString(visitAvailable ? R.string.visit_available : R.string.visit_expect);
        } else {
            statusTextAndroidStringVisitAvailableVisitExpect = null;
        }
        java.lang.String statusTextAndroidStringVisitUsed = ((dirtyFlags & 0x5L) != 0)
            ? (visitUsedOrUnavailable ? this.statusText.getResources().getString(R.string.visit_used) : statusTextAndroidStringVisitAvailableVisitExpect)
            : null;
        // The name refreshes on any change, including a contact-only one. A null visit or contact
        // sets it to null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ContactName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.icon.setVisibility(iconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringVisitUsed);
            this.statusText.setTextColor(statusTextColor);
            this.statusText.setVisibility(statusTextVisibility);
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
     * Overwrites the initial -1 with only the rebind-all bit; executeBindings treats that bit as
     * every input having changed.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisitChanged((Visit) object, fieldId);
            case 1 :
                return onVisitInfoChanged((Contact) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the visit dirty. Any other id returns false and requests no rebind.
     */
    private boolean onVisitChanged(Visit Visit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisitInfoChanged(Contact VisitInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registering before storing moves the observer from the previous visit to this one, so later
     * changes on it reach onVisitChanged.
     */
    @Override
    public void setVisit(Visit Visit) {
        updateRegistration(0, Visit);
        this.mVisit = Visit;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
