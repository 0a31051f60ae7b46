/*
 * Base class for a name and phone entry form. It holds first name, last name and phone edit texts,
 * an input layout, an error text and a hint text, plus three bindable strings. Subclasses
 * implement the setters, and the getters here return the fields as they stand.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NameInputBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstNameEt;

  @NonNull
  public final EditText lastNameEt;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText phoneEt;

  @Bindable
  protected String firstName;

  @Bindable
  protected String phone;

  @Bindable
  protected String lastName;

  protected NameInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstNameEt, EditText lastNameEt, LinearLayout inputLayout, TextView errorTv,
      TextView hintTv, EditText phoneEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameEt = firstNameEt;
    this.lastNameEt = lastNameEt;
    this.inputLayout = inputLayout;
    this.errorTv = errorTv;
    this.hintTv = hintTv;
    this.phoneEt = phoneEt;
  }

  public abstract void setFirstName(@Nullable String firstName);

  /**
   * Returns null until a subclass assigns firstName, because a Java field of this type starts as
   * null.
   */
  @Nullable
  public String getFirstName() {
    return firstName;
  }

  public abstract void setPhone(@Nullable String phone);

  /**
   * Follows the same rule as getFirstName: null until a subclass assigns phone.
   */
  @Nullable
  public String getPhone() {
    return phone;
  }

  public abstract void setLastName(@Nullable String lastName);

  @Nullable
  public String getLastName() {
    return lastName;
  }
}
