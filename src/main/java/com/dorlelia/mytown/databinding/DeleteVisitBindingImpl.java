/*
 * Fills the message text of the delete-visit dialog from the Visit's contacts, while three static
 * views are found by id and handed to DeleteVisitBinding. Changes on observed objects arrive in
 * onFieldChange, which sets one dirty bit per object; executeBindings then snapshots and clears
 * the mask, reads the visit, and formats dialog_visit_sms_message with the first contact's name,
 * or with the second contact's name when there is no first contact. Each rebind re-registers the
 * contacts it reads, so their later changes keep flowing back through onFieldChange.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Contact;
import com.veldadex.mytown.cloud.model.Visit;

public class DeleteVisitBindingImpl extends DeleteVisitBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slots 0 and 1, the root and the message view, are filled without an id entry, so the ids take
   * slots 2 to 4 and mapBindings is asked for 5 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.delete_visit_title_tv, 2);
    sViewsWithIds.put(R.id.visit_sms_cancel_btn, 3);
    sViewsWithIds.put(R.id.visit_sms_ok_btn, 4);
  }

  private final LinearLayout rootLayout;

  private final TextView messageText;

  /**
   * Bit 0x1 marks the visit, 0x2 the first contact, 0x4 the second contact and 0x8 a full
   * invalidation; 0x10 and 0x20 are only added inside executeBindings to choose a branch.
   */
  private long mDirtyFlags = -1l;

  public DeleteVisitBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DeleteVisitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3 , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText = (android.widget.TextView) bindings[1];
    this.messageText.setTag(null);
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes by observer slot: 0 is the visit, 1 the first contact and 2 the second, the latter
    // two being the slots registered in executeBindings.
    switch (localFieldId) {
      case 2 :
        return onChangeSecondContact((com.veldadex.mytown.cloud.model.Contact) object, fieldId);
      case 1 :
        return onChangeFirstContact((com.veldadex.mytown.cloud.model.Contact) object, fieldId);
      case 0 :
        return onChangeVisit((com.veldadex.mytown.cloud.model.Visit) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVisit(Visit Visit, int fieldId) {
    // Only field id 0 marks the object dirty; any other field id returns false and leaves the mask
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFirstContact(Contact FirstContact, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondContact(Contact SecondContact, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and is picked up on the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.veldadex.mytown.cloud.model.Visit Visit = mVisit;
    com.veldadex.mytown.cloud.model.Contact firstContact = null;
    boolean firstContactNull = false;
    java.lang.String firstContactMessage = null;
    java.lang.String secondContactMessage = null;
    java.lang.String message = null;

    // Any of the four input bits forces a full recompute; for example invalidateAll's 0x8 gives
    // 0x8 & 0xf = 0x8, which is nonzero.
    if ((dirtyFlags & 0xfL) != 0) {
        if (Visit != null) {
            // read Visit.firstContact
            firstContact = Visit.getFirstContact();
        }
        // Registering slot 1 on every pass points the observer at the contact just read, which is
        // null when the visit or its first contact is missing.
        updateRegistration(1, firstContact);
        // read Visit.firstContact == null
        firstContactNull = (firstContact) == (null);
        // Exactly one of 0x10 or 0x20 is added, so only the message for the contact actually shown
        // is formatted below.
        if ((dirtyFlags & 0xfL) != 0) {
            if (firstContactNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
        java.lang.String firstContactName = null;
        if (firstContact != null) {
            // read firstContact.name
            firstContactName = firstContact.getName();
        }
        messageText.getResources().getString(R.string.dialog_visit_sms_message, firstContactName, firstContactName);
        firstContactMessage = messageText.getResources().getString(R.string.dialog_visit_sms_message, firstContactName, firstContactName);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        com.veldadex.mytown.cloud.model.Contact secondContact = null;
        java.lang.String secondContactName = null;
        if (Visit != null) {
            // read Visit.secondContact
            secondContact = Visit.getSecondContact();
        }
        // Slot 2 is only refreshed on this branch, that is, when the visit has no first contact.
        updateRegistration(2, secondContact);
        if (secondContact != null) {
            // read secondContact.name
            secondContactName = secondContact.getName();
        }
        messageText.getResources().getString(R.string.dialog_visit_sms_message, secondContactName, secondContactName);
        secondContactMessage = messageText.getResources().getString(R.string.dialog_visit_sms_message, secondContactName, secondContactName);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // without a first contact the second contact's name is shown
        message = firstContactNull ? secondContactMessage : firstContactMessage;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
    }
  }
}
