/*
 * Shows one visit as a row: an issued-to-expired date line, a used-time line and a status text,
 * all read from the bound Visit. setVisit, or setVariable with id 36, stores the visit, observes
 * it in slot 0 and marks bit 0x1; field changes the visit reports mark bits in onFieldChange;
 * executeBindings snapshots the mask and updates only the views those bits affect. Bit 0x8, from
 * invalidateAll, refreshes everything on the first pass.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Visit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class VisitItemBindingImpl extends VisitItemBaseBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * With no id table, the root and the three text views are located by mapBindings alone, in slots
   * 0 to 3.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  private final TextView expiredText;

  private final TextView usedText;

  private final TextView statusText;

  /**
   * Bit 0x1 means the visit was replaced or changed as a whole, 0x2 and 0x4 mean field ids 33 and
   * 34 changed, and 0x8 means a full invalidation.
   */
  private long mDirtyFlags = -1l;

  public VisitItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private VisitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1 );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.expiredText = (android.widget.TextView) bindings[1];
    this.expiredText.setTag(null);
    this.usedText = (android.widget.TextView) bindings[2];
    this.usedText.setTag(null);
    this.statusText = (android.widget.TextView) bindings[3];
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (36 == variableId) {
      setVisit((com.veldadex.mytown.cloud.model.Visit) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVisit(com.veldadex.mytown.cloud.model.Visit Visit) {
    // Slot 0 is re-registered to the new visit so its later field changes arrive in onChangeVisit.
    updateRegistration(0, Visit);
    this.mVisit = Visit;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifying id 36, the same id setVariable accepts, lets observers of this binding see the
    // change before the rebind is requested.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVisit((com.veldadex.mytown.cloud.model.Visit) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVisit(Visit Visit, int fieldId) {
    // Field id 0 dirties everything that depends on the visit; ids 33 and 34 only set bits that
    // affect the issued-to-expired line.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 33) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 34) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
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
    com.veldadex.mytown.cloud.model.Visit Visit = mVisit;
    int expiredTextVisibility = 0;
    int usedTextVisibility = 0;
    java.lang.String statusString = null;
    java.lang.String usedTimeString = null;
    java.lang.String issueCompleteExpiredTime = null;
    boolean used = false;
    DateTime expiredTime = null;
    DateTime issuedTime = null;
    DateTime usedTime = null;

    // Any input bit reformats the issued and expired times with the
    // item_visit_issue_complete_expired_datetime_format pattern and joins them with
    // item_visit_issue_complete_expired_format.
    if ((dirtyFlags & 0xfL) != 0) {
        if (Visit != null) {
            // read Visit.expiredTime
            expiredTime = Visit.getExpiredTime();
            // read Visit.issuedTime
            issuedTime = Visit.getIssuedTime();
        }
        java.lang.String expiredTimeString = DateTimeFormat.forPattern(expiredText.getResources().getString(R.string.item_visit_issue_complete_expired_datetime_format)).print(expiredTime);
        java.lang.String issuedTimeString = DateTimeFormat.forPattern(expiredText.getResources().getString(R.string.item_visit_issue_complete_expired_datetime_format)).print(issuedTime);
        issueCompleteExpiredTime = expiredText.getResources().getString(R.string.item_visit_issue_complete_expired_format, issuedTimeString, expiredTimeString);
        // Used state, used time and status are recomputed only for bits 0x1 or 0x8; a change
        // marked 0x2 alone gives 0x2 & 0x9 = 0, so these views keep their earlier values.
        if ((dirtyFlags & 0x9L) != 0) {
            if (Visit != null) {
                // read Visit.isUsed()
                used = Visit.isUsed();
                // read Visit.usedTime
                usedTime = Visit.getUsedTime();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (used) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
            }
            // The values are View.VISIBLE (0) and View.GONE (8): a used visit shows the used line,
            // hides the expired line and reads visit_used; an unused one hides the used line,
            // keeps the expired line visible and reads visit_expired.
            usedTextVisibility = used ? 0 : 8;
            statusString = used ? statusText.getResources().getString(R.string.visit_used)
                    : statusText.getResources().getString(R.string.visit_expired);
            if (used) {
                expiredTextVisibility = 8;
            }
            // The used time is formatted even for an unused visit; its view is hidden in that
            // case.
            usedTimeString = DateTimeFormat.forPattern(usedText.getResources().getString(R.string.item_visit_issue_complete_used_datetime_format)).print(usedTime);
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiredText, issueCompleteExpiredTime);
    }
    // Visibility and status are written under the same 0x9 mask that computed them, so the default
    // values declared above are never applied on a pass that skipped that computation.
    if ((dirtyFlags & 0x9L) != 0) {
        this.expiredText.setVisibility(expiredTextVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedText, usedTimeString);
        this.usedText.setVisibility(usedTextVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusString);
    }
  }
}
