/*
 * Keeps an applicant detail layout in step with an Applicant model and a selected flag. setModel
 * and setSelected store their input, set a dirty bit and request a rebind; executeBindings later
 * turns the set bits into view updates. Bit 0x1 tracks the model, 0x2 the selected flag and 0x4 a
 * full refresh, and every access to the bits synchronizes on the binding. The model is also
 * observed, so a property change it reports sets bit 0x1 again through onFieldChange. The model
 * fills two text views, and the selected flag shows or hides the call layout.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Applicant;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ApplicantDetailBinding extends HouseholdBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout id to its slot in the array filled by mapBindings. The slots must match the
   * indexes read in the private constructor. Slots 0 to 3 are not in the map: they hold the root
   * and the views that carry bound values, which are found through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.dorlelia.mytown.R.id.applicant_detail_top_line, 4);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.applicant_detail_guide_message_tv1, 5);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.applicant_detail_guide_message_tv2, 6);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.applicant_detail_call_btn, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final LinearLayout callLayout;

  public ApplicantDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size, covering slots 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ApplicantDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (View) bindings[4]
        );
    // The tags are cleared once the views are captured, so no binding tag stays on them; the root
    // and call layouts get the same treatment below.
    this.firstText.setTag(null);
    this.fourthText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.callLayout = (LinearLayout) bindings[3];
    this.callLayout.setTag(null);
    setRootTag(root);
    // Ends construction with everything marked dirty, so the first executeBindings fills every
    // bound view.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any pending bits. This loses nothing, because 0x4
        // falls inside both masks that executeBindings tests, 0x6 and 0x5, so both the visibility
        // step and the text step run.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, that is, from a setter call or field change until the next
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the Applicant that setModel registers through updateRegistration. The local field
    // count of 1 passed to super allows no other slot.
    switch (localFieldId) {
      case 0 :
        return onApplicantChanged((Applicant) object, fieldId);
    }
    return false;
  }
  private boolean onApplicantChanged(Applicant ApplicantObj, int fieldId) {
    // field id 0 stands for any property of the observed model
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Example: setSelected(true) adds 0x2. On the next pass the visibility step runs, because 0x2 &
   * 0x6 is non-zero, but the text step is skipped, because 0x2 & 0x5 is 0.
   */
  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setModel(@Nullable Applicant Model) {
    // Registering before storing moves change observation to the new model, so the old object no
    // longer sets bit 0x1.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the bits and clears them under the lock. A setter that runs while
      // views are being written then sets fresh bits for the next pass instead of having them
      // wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DateTime modelVisitDateTime = null;
    java.lang.String modelName = null;
    java.lang.String modelBuilding = null;
    java.lang.String modelAptCode = null;
    org.joda.time.format.DateTimeFormatter firstTextAndroidUtilJodaDateTimeFormatForPatternFirstTextAndroidResGetStringR_string_applicant_detail_datetime_format = null;
    java.lang.String firstTextAndroidRStringApplicantDetailDateFormatJavaLangStringFirstTextAndroidUtilJodaDateTimeFormatForPatternFirstTextAndroidResGetStringR_string_applicant_detail_datetime_formatPrintModelVisitDateTime = null;
    Applicant Model = mModel;
    boolean Selected = mSelected;
    int androidVisibilitySelectedTrue0Gone8 = 0;
    java.lang.String fourthTextAndroidResGetStringR_string_household_formatModelNameModelBuildingModelAptCode = null;

    if ((dirtyFlags & 0x6L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        if(Selected) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
      // View.VISIBLE for true and View.GONE for false, so when not selected the call layout takes
      // no space.
      androidVisibilitySelectedTrue0Gone8 = ((Selected) ? (View.VISIBLE) : (View.GONE));
    }
    // Runs for the model bit or the full-refresh bit. On every such pass the date pattern is read
    // again from a string resource, and the household text is formatted from name, building and
    // apt code.
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null Applicant, the four values stay null. The name, building and apt code are still
      // passed to the household formatter below, and the date text is left null.
      if (Model != null) {
        // read Model.visitDateTime
        modelVisitDateTime = Model.getCreatedAt();
        // read Model.name
        modelName = Model.getTownName();
        // read Model.building
        modelBuilding = Model.getBuilding();
        // read Model.aptCode
        modelAptCode = Model.getAptCode();
      }


      // read DateTimeFormat.forPattern(firstText.getResources().getString(R.string.applicant_detail_datetime_format))
      firstTextAndroidUtilJodaDateTimeFormatForPatternFirstTextAndroidResGetStringR_string_applicant_detail_datetime_format = DateTimeFormat.forPattern(firstText.getResources().getString(R.string.applicant_detail_datetime_format));
      // read fourthText.getResources().getString(R.string.household_format, modelName, modelBuilding, modelAptCode)
      fourthTextAndroidResGetStringR_string_household_formatModelNameModelBuildingModelAptCode = fourthText.getResources().getString(R.string.household_format, modelName, modelBuilding, modelAptCode);
      // read firstText.getResources().getString(R.string.applicant_detail_date_format, DateTimeFormat.forPattern(firstText.getResources().getString(R.string.applicant_detail_datetime_format)).print(modelVisitDateTime))
      if (modelVisitDateTime != null) {
        // Only a non-null date is printed with the resource pattern and wrapped in the date
        // string; otherwise the first text view is set to null.
        firstTextAndroidRStringApplicantDetailDateFormatJavaLangStringFirstTextAndroidUtilJodaDateTimeFormatForPatternFirstTextAndroidResGetStringR_string_applicant_detail_datetime_formatPrintModelVisitDateTime = firstText.getResources().getString(R.string.applicant_detail_date_format, firstTextAndroidUtilJodaDateTimeFormatForPatternFirstTextAndroidResGetStringR_string_applicant_detail_datetime_format.print(modelVisitDateTime));
      }
    }

    // Both text views are written together, so neither keeps a value from an older model.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.firstText, firstTextAndroidRStringApplicantDetailDateFormatJavaLangStringFirstTextAndroidUtilJodaDateTimeFormatForPatternFirstTextAndroidResGetStringR_string_applicant_detail_datetime_formatPrintModelVisitDateTime);
      TextViewBindingAdapter.setText(this.fourthText, fourthTextAndroidResGetStringR_string_household_formatModelNameModelBuildingModelAptCode);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.callLayout.setVisibility(androidVisibilitySelectedTrue0Gone8);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
