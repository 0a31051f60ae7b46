/*
 * Binds a visit card: the observed Visit (profile) and ObservableBoolean (handler) drive the
 * texts, text color, visibilities and clickability of the card's views. setProfile and setHandler
 * register their objects as observed fields 0 and 3. executeBindings registers the Visit's
 * Household, that Household's Town and the Visit's guest Contact as fields 2, 1 and 4, so changes
 * in any of them return through onFieldChange as dirty bits. Each pass snapshots and clears
 * dirtyFlags under the lock, computes a value only when its mask of input bits is set, and writes
 * only the views whose masks match.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Contact;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Town;
import com.veldadex.mytown.cloud.model.Visit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class VisitCardBinding extends VisitCardBaseBinding
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slots 1 through 7 are missing from this map. They hold the views that executeBindings writes
   * to, and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final ConstraintLayout rootLayout;
  
  private final TextView titleText2;
  
  private final TextView householdText;
  
  private final TextView dateText;
  
  private final TextView usedDateText;
  
  /**
   * All bits set means the binding counts as pending until markDirty narrows the flags to 0x80.
   */
  private long dirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.visit_content_start_horizontal_guide, 8);
    sViewsWithIds.put(R.id.visit_vertical_guide, 9);
    sViewsWithIds.put(R.id.visit_household_layout, 10);
    sViewsWithIds.put(R.id.visit_center_line_horizontal_guide, 11);
    sViewsWithIds.put(R.id.visit_center_line_end_guide, 12);
    sViewsWithIds.put(R.id.visit_center_line, 13);
    sViewsWithIds.put(R.id.visit_date_horizontal_guide, 14);
    sViewsWithIds.put(R.id.visit_mytown_icon, 15);
  }
  
  public VisitCardBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 16, sIncludes, sViewsWithIds));
  }
  
  private VisitCardBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 5 reserves observed local fields 0 to 4, matching the cases in onFieldChange.
    super(paramDataBindingComponent, paramView, 5, (View)paramArrayOfObject[13], (Guideline)paramArrayOfObject[12], (Guideline)paramArrayOfObject[11], (Guideline)paramArrayOfObject[8], (Guideline)paramArrayOfObject[14], (FrameLayout)paramArrayOfObject[2], (ImageView)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[10], (ImageView)paramArrayOfObject[15], (TextView)paramArrayOfObject[5], (Guideline)paramArrayOfObject[9]);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout = constraintLayout;
    constraintLayout.setTag((Object)null);
    TextView textView = (TextView)paramArrayOfObject[3];
    this.titleText2 = textView;
    textView.setTag((Object)null);
    textView = (TextView)paramArrayOfObject[4];
    this.householdText = textView;
    textView.setTag((Object)null);
    textView = (TextView)paramArrayOfObject[6];
    this.dateText = textView;
    textView.setTag((Object)null);
    textView = (TextView)paramArrayOfObject[7];
    this.usedDateText = textView;
    textView.setTag((Object)null);
    this.container.setTag((Object)null);
    this.closeIcon.setTag((Object)null);
    this.titleText.setTag((Object)null);
    setRootTag(paramView);
    markDirty();
  }
  
  /**
   * Property ids map to bits as follows: 0 to 0x1, 17 to 0x4, 33 to 0x20 and 34 to 0x40. 0x20 and
   * 0x40 appear only in the 0xE1 mask, so a change to id 33 or 34 redoes just the date-range text.
   * 0x4 shares its bit with a Household change and so redoes the household text and visibility.
   */
  private boolean onChangeVisit(Visit paramVisit, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    if (paramInt == 17) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      } 
    } 
    if (paramInt == 33) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
        return true;
      } 
    } 
    if (paramInt == 34)
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
        return true;
      }  
    return false;
  }
  
  /**
   * Sets 0x8, which is outside the 0xF7 mask. A handler change therefore skips all Visit-derived
   * work and updates only clickability and the close icon.
   */
  private boolean onChangeLifecycleOwner(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
        return true;
      }  
    return false;
  }
  
  private boolean onChangeVisitHousehold(Household paramHousehold, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      }  
    return false;
  }
  
  /**
   * 0x10 falls only in the 0x91 mask, so a guest change rewrites just titleText2.
   */
  private boolean onChangeVisitGuest(Contact paramContact, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
        return true;
      }  
    return false;
  }
  
  /**
   * 0x2 is in the 0x87 household-text mask but not in 0x85. A Town change rewrites the household
   * string but leaves its visibility as it was, because that visibility depends only on whether a
   * Household exists.
   */
  private boolean onChangeHousehold(Town paramTown, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }  
    return false;
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool;
    // Unknown local field ids fall to default and report no change.
    switch (paramInt1) {
      default:
        bool = false;
        break;
      case 4:
        bool = onChangeVisitGuest((Contact)paramObject, paramInt2);
        break;
      case 3:
        bool = onChangeLifecycleOwner((ObservableBoolean)paramObject, paramInt2);
        break;
      case 2:
        bool = onChangeVisitHousehold((Household)paramObject, paramInt2);
        break;
      case 1:
        bool = onChangeHousehold((Town)paramObject, paramInt2);
        break;
      case 0:
        bool = onChangeVisit((Visit)paramObject, paramInt2);
        break;
    } 
    return bool;
  }
  
  @Override
  public void setHandler(ObservableBoolean paramObservableBoolean) {
    updateRegistration(3, paramObservableBoolean);
    this.handler = paramObservableBoolean;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  
  @Override
  public void setProfile(Visit paramVisit) {
    // 0x1 is part of every data mask, so replacing the Visit recomputes the whole card.
    updateRegistration(0, paramVisit);
    this.profile = paramVisit;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    Visit visit = this.profile;
    ObservableBoolean handler = this.handler;
    boolean isWaiting = false;
    String dateRangeText;
    boolean isUsed;
    boolean isAvailable;
    int usedDateVisibility;
    String usedDateString;
    int householdVisibility;
    String householdString;
    String guestName;
    // Bits above 0xFF record which branch each flag took, so later blocks only redo what changed.
    if ((0xF7L & dirtyFlags) != 0L) {
      // 0xE1 combines a new Visit, the initial pass and property ids 33 and 34. The end text is
      // passed as the first format argument and the start text as the second.
      if ((dirtyFlags & 0xE1L) != 0L) {
        DateTime startDate;
        DateTime endDate;
        if (visit != null) {
          startDate = visit.getStartDate();
          endDate = visit.getEndDate();
        } else {
          startDate = null;
          endDate = null;
        } 
        String startText = DateTimeFormat.forPattern(this.dateText.getResources().getString(R.string.visit_date_format)).print(startDate);
        String endText = DateTimeFormat.forPattern(this.dateText.getResources().getString(R.string.visit_date_format)).print(endDate);
        dateRangeText = this.dateText.getResources().getString(R.string.visit_card_date_format, endText, startText);
      } else {
        dateRangeText = null;
      } 
      // Used and available state is recomputed only for a new Visit (0x1) or the initial pass
      // (0x80). A null Visit reads as neither used nor available, with a null used date.
      long visitFlags = dirtyFlags & 0x81L;
      if (visitFlags != 0L) {
        DateTime usedDate;
        if (visit != null) {
          isUsed = visit.isUsed();
          isAvailable = visit.isAvailable();
          usedDate = visit.getUsedDate();
        } else {
          usedDate = null;
          isUsed = false;
          isAvailable = false;
        } 
        if (visitFlags != 0L) {
          if (isUsed) {
            dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
          } else {
            dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
          } 
        } 
        if ((dirtyFlags & 0x81L) != 0L) {
          if (isAvailable) {
            dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
          } else {
            dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
          } 
        } 
        // 0 is View.VISIBLE and 8 is View.GONE, so the used-date text shows only for a used visit.
        usedDateVisibility = isUsed ? 0 : 8;
        usedDateString = DateTimeFormat.forPattern(this.usedDateText.getResources().getString(R.string.visit_used_date_format)).print(usedDate);
      } else {
        usedDateString = null;
        isUsed = false;
        isAvailable = false;
        usedDateVisibility = 0;
      } 
      if ((dirtyFlags & 0x87L) != 0L) {
        Household household;
        if (visit != null) {
          household = visit.getHousehold();
        } else {
          household = null;
        } 
        // Re-registering moves observed field 2 to the current Visit's Household, or drops it when
        // there is none.
        updateRegistration(2, household);
        long householdFlags = dirtyFlags & 0x85L;
        if (householdFlags != 0L) {
          boolean noHousehold = household == null;
          if (householdFlags != 0L) {
            dirtyFlags |= noHousehold ? 0x800L : 0x400L;
          } 
          // A null Household gives 8 (GONE). Any Household gives 0, even when its Town, building
          // or room is null.
          householdVisibility = noHousehold ? 8 : 0;
        } else {
          householdVisibility = 0;
        } 
        Town town;
        String building;
        String unit;
        if (household != null) {
          town = household.getTown();
          building = household.getBuilding();
          unit = household.getRoom();
        } else {
          town = null;
          building = null;
          unit = null;
        } 
        updateRegistration(1, town);
        String townName = (town != null) ? town.getName() : null;
        // The town name, building and room are passed to household_format in that order, with null
        // values passed through unchanged.
        householdString = this.householdText.getResources().getString(R.string.household_format, townName, building, unit);
      } else {
        householdString = null;
        householdVisibility = 0;
      } 
      if ((dirtyFlags & 0x91L) != 0L) {
        Contact guest;
        if (visit != null) {
          guest = visit.getGuest();
        } else {
          guest = null;
        } 
        updateRegistration(4, guest);
        if (guest != null) {
          guestName = guest.getName();
        } else {
          guestName = null;
        } 
      } else {
        guestName = null;
      } 
    } else {
      householdString = null;
      dateRangeText = null;
      guestName = null;
      usedDateString = null;
      isUsed = false;
      isAvailable = false;
      usedDateVisibility = 0;
      householdVisibility = 0;
    } 
    // 0x88 means the handler changed or this is the initial pass. A true handler makes the
    // container clickable and shows the close icon. A false or null handler gives not clickable
    // and 8 (GONE).
    long handlerFlags = dirtyFlags & 0x88L;
    int closeIconVisibility;
    boolean clickable;
    if (handlerFlags != 0L) {
      if (handler != null) {
        clickable = handler.get();
      } else {
        clickable = false;
      } 
      if (handlerFlags != 0L) {
        dirtyFlags |= clickable ? 0x8000000L : 0x4000000L;
      } 
      closeIconVisibility = !clickable ? 8 : 0;
    } else {
      clickable = false;
      closeIconVisibility = 0;
    } 
    boolean isExpired;
    boolean usedStatus;
    // These bits were set above in the local copy: 0x4000 when the visit is not used, and 0x1000
    // and 0x40000 when it is not available. Expiry and status are therefore read only for cards
    // that need them.
    if ((dirtyFlags & 0x45000L) != 0L) {
      if ((dirtyFlags & 0x4000L) != 0L) {
        if (visit != null) {
          isExpired = visit.isExpired();
        } else {
          isExpired = false;
        } 
        if ((dirtyFlags & 0x10000L) != 0L) {
          if (isExpired) {
            dirtyFlags |= 0x800000L;
          } else {
            dirtyFlags |= 0x400000L;
          } 
        } 
      } else {
        isExpired = false;
      } 
      if ((dirtyFlags & 0x41000L) != 0L) {
        int status;
        if (visit != null) {
          status = visit.getStatus();
        } else {
          status = 0;
        } 
        // usedStatus is true only when getStatus returns 2, and a null Visit gives status 0, so
        // usedStatus is false.
        usedStatus = status == 2;
        if ((dirtyFlags & 0x40000L) != 0L) {
          if (usedStatus) {
            dirtyFlags |= 0x20000L;
          } else {
            dirtyFlags |= 0x10000L;
          } 
        } 
        if ((dirtyFlags & 0x1000L) != 0L) {
          dirtyFlags |= usedStatus ? 0x80000000L : 0x40000000L;
        } 
      } else {
        usedStatus = false;
      } 
    } else {
      usedStatus = false;
      isExpired = false;
    } 
    long dateFlags = dirtyFlags & 0x81L;
    int dateVisibility;
    if (dateFlags != 0L) {
      // The date range is hidden when the visit is used or expired. For example, isUsed false and
      // isExpired true give dateVisibility 8.
      boolean hideDate = isUsed || isExpired;
      if (dateFlags != 0L) {
        dirtyFlags |= hideDate ? 0x200000L : 0x100000L;
      } 
      dateVisibility = !hideDate ? 0 : 8;
    } else {
      dateVisibility = 0;
    } 
    // 0x10000 (not available and status not 2) and 0x40000000 (status not 2 under 0x1000) are set
    // only after the expiry check above. This block therefore reads isExpired again so that the
    // color and text steps see it.
    if ((dirtyFlags & 0x40010000L) != 0L) {
      if (visit != null) {
        isExpired = visit.isExpired();
      } 
      if ((dirtyFlags & 0x10000L) != 0L) {
        if (isExpired) {
          dirtyFlags |= 0x800000L;
        } else {
          dirtyFlags |= 0x400000L;
        } 
      } 
    } 
    long colorFlags = dirtyFlags & 0x1000L;
    int statusColor;
    if (colorFlags != 0L) {
      // For a visit that is not available, status 2 or expiry picks visit_unavailable, and
      // otherwise visit_expect is used.
      boolean unavailable = usedStatus || isExpired;
      if (colorFlags != 0L) {
        dirtyFlags |= unavailable ? 0x2000000L : 0x1000000L;
      } 
      statusColor = ViewDataBinding.getColorFromResource(this.titleText, unavailable ? R.color.visit_unavailable : R.color.visit_expect);
    } else {
      statusColor = 0;
    } 
    // An available visit overrides that color with visit_available. Without 0x81 the color becomes
    // 0.
    if ((dirtyFlags & 0x81L) != 0L) {
      if (isAvailable) {
        statusColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.visit_available);
      } 
    } else {
      statusColor = 0;
    } 
    // 0x400000 marks a visit that is not available, not status 2 and not expired. Its text is
    // visit_wait when isWaiting is true and visit_expect otherwise.
    long waitFlags = dirtyFlags & 0x400000L;
    String statusText;
    if (waitFlags != 0L) {
      if (visit != null) {
        isWaiting = visit.isWaiting();
      } 
      if (waitFlags != 0L) {
        dirtyFlags |= isWaiting ? 0x20000000L : 0x10000000L;
      } 
      statusText = this.titleText.getResources().getString(isWaiting ? R.string.visit_wait : R.string.visit_expect);
    } else {
      statusText = null;
    } 
    // Later steps override earlier ones. An available visit yields visit_available. Otherwise
    // status 2 yields visit_used, an expired visit yields visit_expired, and the waiting choice
    // applies last.
    if ((dirtyFlags & 0x10000L) != 0L) {
      if (isExpired) {
        statusText = this.titleText.getResources().getString(R.string.visit_expired);
      } 
    } else {
      statusText = null;
    } 
    if ((dirtyFlags & 0x40000L) != 0L) {
      if (usedStatus) {
        statusText = this.titleText.getResources().getString(R.string.visit_used);
      } 
    } else {
      statusText = null;
    } 
    long statusFlags = dirtyFlags & 0x81L;
    String statusLabel = (statusFlags != 0L) ? (isAvailable ? this.titleText.getResources().getString(R.string.visit_available) : statusText) : null;
    if ((dirtyFlags & 0x91L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText2, guestName);
    } 
    if ((0x87L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.householdText, householdString);
    } 
    if ((0x85L & dirtyFlags) != 0L) {
      this.householdText.setVisibility(householdVisibility);
    } 
    if ((dirtyFlags & 0xE1L) != 0L) {
      TextViewBindingAdapter.setText(this.dateText, dateRangeText);
    } 
    // Date visibility, used date, status label and status color are written only for a new Visit
    // or the initial pass, the same 0x81 condition under which they were computed.
    if (statusFlags != 0L) {
      this.dateText.setVisibility(dateVisibility);
      TextViewBindingAdapter.setText(this.usedDateText, usedDateString);
      this.usedDateText.setVisibility(usedDateVisibility);
      TextViewBindingAdapter.setText(this.titleText, statusLabel);
      this.titleText.setTextColor(statusColor);
    } 
    if ((dirtyFlags & 0x88L) != 0L) {
      this.container.setClickable(clickable);
      this.closeIcon.setVisibility(closeIconVisibility);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L) ? true : false;
    } 
  }
  
  public void markDirty() {
    synchronized (this) {
      // 128 is 0x80, the initial-pass bit included in every view-writing mask (0xE1, 0x81, 0x87,
      // 0x85, 0x91 and 0x88), so the first pass fills every view.
      this.dirtyFlags = 128L;
    } 
    requestRebind();
  }
}
