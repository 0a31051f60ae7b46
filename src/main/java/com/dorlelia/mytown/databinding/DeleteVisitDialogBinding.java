/*
 * Fills a delete-visit confirmation dialog from the visit held in the parent's mVisit. It shows a
 * message naming the town, building and room, a status row, a content block with a request text,
 * and received and issued texts naming the requester. Each linked model (household, visit, town,
 * requester, issuer) is watched under local ids 0 to 4, and onFieldChange turns their change
 * events into bits of mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * works out which groups of views depend on them, and sets only those views; invalidateAll sets a
 * bit that every group treats as dirty.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Contact;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Town;
import com.veldadex.mytown.cloud.model.Visit;

public class DeleteVisitDialogBinding extends DialogVisitBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.delete_visit_cancel_btn, 7);
    sViewsWithIds.put(R.id.delete_visit_okay_btn, 8);
  }
  /**
   * Bits 0x1 to 0x10 come from the five watched objects and 0x20 from invalidateAll;
   * executeBindings also sets higher bits on its local copy to record which branch each condition
   * took, and those never reach this field.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;
  private final LinearLayout contentLayout;
  private final TextView messageView;
  private final TextView statusView;
  private final TextView requestView;
  private final TextView receivedView;
  private final TextView issuedView;

  public DeleteVisitDialogBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DeleteVisitDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field count 5 matches the local ids 0 to 4 used by updateRegistration and onFieldChange;
    // slots 7 and 8, the cancel and okay buttons, go to the parent.
    super(bindingComponent, root, 5
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.messageView = (TextView) bindings[2];
    this.messageView.setTag(null);
    this.statusView = (TextView) bindings[3];
    this.statusView.setTag(null);
    this.requestView = (TextView) bindings[4];
    this.requestView.setTag(null);
    this.receivedView = (TextView) bindings[5];
    this.receivedView.setTag(null);
    this.issuedView = (TextView) bindings[6];
    this.issuedView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough here because every group mask tested in executeBindings (0x27,
        // 0x22, 0x32, 0x2a) includes it.
        mDirtyFlags = 0x20L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0, 2, 3 and 4 are registered in executeBindings for the household, town, requester and
    // issuer, while id 1 carries the visit itself; a true return means a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onVisitInfoChange((Household) object, fieldId);
      case 1 :
        return onVisitChange((Visit) object, fieldId);
      case 2 :
        return onUserChange((Town) object, fieldId);
      case 3 :
        return onRequestChange((Contact) object, fieldId);
      case 4 :
        return onIssuedChange((Contact) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole object changed
  private boolean onVisitChange(Visit VisitObj, int fieldId) {
    // A whole-visit change sets 0x2, which falls in every group mask, so all views are recomputed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 17) {
      // Property 17 of the visit only dirties 0x1, which falls only in mask 0x27, so just the
      // message text is recomputed.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onVisitInfoChange(Household VisitInfoObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onUserChange(Town UserObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // The town only feeds the message, whose mask 0x27 includes 0x4.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onRequestChange(Contact RequestObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x8 falls only in mask 0x2a, the received and issued texts.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onIssuedChange(Contact IssuedObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x10 falls only in mask 0x32, the request text and content visibility.
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Reading and clearing under the lock means a change arriving while views are being set
        // raises fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // mVisit is copied to a local once, so every group below works from the same visit object.
    Visit visit = mVisit;
    int statusDone = 1;
    Contact issuer = null;
    String message;
    boolean active;
    int requestVisibility;
    int receivedVisibility;
    int issuedVisibility;
    int status;
    int statusPending;
    String requestMessage;
    int activeVisibility;
    String receivedMessage;
    String issuedMessage;
    // 0x3f covers all six source bits; if none is set, every computed value keeps its default and
    // no view is touched, because every later mask is also empty.
    if ((dirtyFlags & 0x3fL) != 0L) {
      if ((dirtyFlags & 0x27L) != 0L) {
        Household visitInfo;
        if (visit != null) {
          visitInfo = visit.getHousehold();
        } else {
          visitInfo = null;
        }
        // Re-registering on every pass moves the listener to whatever household the visit holds
        // now, so onVisitInfoChange follows the current one.
        updateRegistration(0, visitInfo);
        String building;
        String room;
        Town visitUser;
        if (visitInfo != null) {
          building = visitInfo.getBuilding();
          room = visitInfo.getRoom();
          visitUser = visitInfo.getTown();
        } else {
          visitUser = null;
          building = null;
          room = null;
        }
        updateRegistration(2, visitUser);
        String userName = visitUser != null ? visitUser.getName() : null;
        // A null visit, household or town passes null into the format for the missing parts.
        message = messageView.getResources().getString(R.string.visit_delete_message, userName, building, room);
      } else {
        message = null;
      }
      long visitFlags = dirtyFlags & 0x22L;
      if (visitFlags != 0L) {
        boolean hasRequest;
        boolean hasReceived;
        boolean hasIssued;
        if (visit != null) {
          active = visit.isActive();
          hasRequest = visit.hasRequest();
          hasReceived = visit.hasReceived();
          hasIssued = visit.hasIssued();
        } else {
          active = false;
          hasRequest = false;
          hasReceived = false;
          hasIssued = false;
        }
        // The branch bits recorded here (0x100 inactive, 0x200 active) decide below whether the
        // pending and done checks run for the status row.
        if (visitFlags != 0L) {
          if (active) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        if ((dirtyFlags & 0x22L) != 0L) {
          dirtyFlags |= hasRequest ? 32768L : 16384L;
        }
        if ((dirtyFlags & 0x22L) != 0L) {
          dirtyFlags |= hasReceived ? 128L : 64L;
        }
        if ((dirtyFlags & 0x22L) != 0L) {
          dirtyFlags |= hasIssued ? 2048L : 1024L;
        }
        // Each of the three text views is shown only when the visit reports the matching item; a
        // null visit hides all three.
        requestVisibility = hasRequest ? View.VISIBLE : View.GONE;
        receivedVisibility = hasReceived ? View.VISIBLE : View.GONE;
        if (!hasIssued) {
          issuedVisibility = View.GONE;
        } else {
          issuedVisibility = View.VISIBLE;
        }
      } else {
        requestVisibility = 0;
        active = false;
        receivedVisibility = 0;
        issuedVisibility = 0;
      }
      long statusFlags = dirtyFlags & 0x32L;
      if (statusFlags != 0L) {
        if (visit != null) {
          status = visit.getStatus();
          issuer = visit.getIssuer();
        } else {
          issuer = null;
          status = 0;
        }
        updateRegistration(4, issuer);
        // Status 1 counts as pending; any other value, including the 0 used for a null visit,
        // records 0x1000 so that the status-2 check below runs.
        if (status == 1) {
          statusPending = 1;
        } else {
          statusPending = 0;
        }
        if (statusFlags != 0L) {
          if (statusPending != 0) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        String issuerName = issuer != null ? issuer.getName() : null;
        // The issuer is registered under id 4, so a change to it dirties 0x10 and reruns this
        // block; the request text is formatted with the issuer's name.
        requestMessage = requestView.getResources().getString(R.string.visit_delete_request, issuerName);
      } else {
        requestMessage = null;
        issuer = null;
        statusPending = 0;
        status = 0;
      }
      if ((dirtyFlags & 0x2aL) != 0L) {
        Contact visitRequester;
        if (visit != null) {
          visitRequester = visit.getRequester();
        } else {
          visitRequester = null;
        }
        updateRegistration(3, visitRequester);
        String requesterName = null;
        if (visitRequester != null) {
          requesterName = visitRequester.getName();
        }
        activeVisibility = 0;
        // Both the issued and received texts are formatted with the requester's name, which is
        // null when the visit or requester is missing.
        issuedMessage = issuedView.getResources().getString(R.string.visit_delete_issued, requesterName);
        receivedMessage = receivedView.getResources().getString(R.string.visit_delete_received_request, requesterName);
      } else {
        activeVisibility = 0;
        receivedMessage = null;
        issuedMessage = null;
      }
    } else {
      activeVisibility = 0;
      requestMessage = null;
      message = null;
      receivedMessage = null;
      issuedMessage = null;
      statusPending = 0;
      requestVisibility = 0;
      status = 0;
      active = false;
      receivedVisibility = 0;
      issuedVisibility = 0;
    }
    boolean pending;
    int showContent;
    // isPending is read only when the visit is inactive (0x100), and status is compared with 2
    // only when it is not pending (0x1000).
    if ((dirtyFlags & 0x1100L) != 0L) {
      long inactiveFlags = dirtyFlags & 0x100L;
      if (inactiveFlags != 0L) {
        if (visit != null) {
          pending = visit.isPending();
        } else {
          pending = false;
        }
        if (inactiveFlags != 0L) {
          if (pending) {
            dirtyFlags |= 0x800000L;
          } else {
            dirtyFlags |= 0x400000L;
          }
        }
      } else {
        pending = false;
      }
      if ((dirtyFlags & 0x1000L) != 0L) {
        if (visit != null) {
          status = visit.getStatus();
        }
        // With a non-null visit the status is reread here; otherwise the value from the status
        // block is reused.
        if (status == 2) {
          showContent = 1;
        } else {
          showContent = 0;
        }
        if ((dirtyFlags & 0x400000L) != 0L) {
          if (showContent != 0) {
            dirtyFlags |= 0x20000L;
          } else {
            dirtyFlags |= 0x10000L;
          }
        }
      } else {
        showContent = 0;
      }
    } else {
      showContent = 0;
      pending = false;
    }
    long contentFlags = dirtyFlags & 0x32L;
    if (contentFlags != 0L) {
      // Together with the status-2 branch above, this leaves the content flag set for status 1 or
      // status 2.
      if (statusPending != 0) {
        showContent = 1;
      }
      if (contentFlags != 0L) {
        if (showContent != 0) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
    } else {
      showContent = 0;
    }
    long issuerFlags = dirtyFlags & 0x80000L;
    int contentVisibility;
    if (issuerFlags != 0L) {
      int issuerMissing;
      // Even with a qualifying status, content stays hidden while the issuer is null. Example:
      // status 2 with an issuer gives VISIBLE; status 2 without one gives GONE.
      if (issuer == null) {
        issuerMissing = 1;
      } else {
        issuerMissing = 0;
      }
      if (issuerFlags != 0L) {
        dirtyFlags |= issuerMissing != 0 ? 2097152L : 1048576L;
      }
      if (issuerMissing != 0) {
        contentVisibility = View.GONE;
      } else {
        contentVisibility = View.VISIBLE;
      }
    } else {
      contentVisibility = 0;
    }
    // 0x400000 means inactive and not pending; only then is doneVisibility needed, and it hides
    // the status row exactly when status is 2.
    long notPendingFlags = dirtyFlags & 0x400000L;
    int doneVisibility;
    if (notPendingFlags != 0L) {
      if ((visit != null ? visit.getStatus() : status) != 2) {
        statusDone = 0;
      }
      if (notPendingFlags != 0L) {
        if (statusDone != 0) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }
      }
      if (statusDone != 0) {
        doneVisibility = View.GONE;
      } else {
        doneVisibility = View.VISIBLE;
      }
    } else {
      doneVisibility = 0;
    }
    long requestFlags = dirtyFlags & 0x32L;
    if (requestFlags != 0L) {
      // Any other status hides the content block regardless of the issuer. Example: status 0 gives
      // GONE.
      if (showContent == 0) {
        contentVisibility = View.GONE;
      }
    } else {
      contentVisibility = 0;
    }
    long visibilityFlags = dirtyFlags & 0x22L;
    // active: status row shown; inactive and pending: hidden; otherwise hidden only when done
    int statusVisibility = visibilityFlags != 0L
        ? !active ? (0x100L & dirtyFlags) != 0L ? pending ? View.GONE : doneVisibility : 0 : activeVisibility
        : 0;
    // Each group of views is set only when its mask is dirty, so unchanged groups keep their
    // current values.
    if (requestFlags != 0L) {
      this.contentLayout.setVisibility(contentVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestView, requestMessage);
    }
    if ((0x27L & dirtyFlags) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
    }
    if (visibilityFlags != 0L) {
      this.statusView.setVisibility(statusVisibility);
      this.requestView.setVisibility(requestVisibility);
      this.receivedView.setVisibility(receivedVisibility);
      this.issuedView.setVisibility(issuedVisibility);
    }
    if ((dirtyFlags & 0x2aL) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receivedView, receivedMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issuedView, issuedMessage);
    }
  }
}
