package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonObject;

/**
 * Base holding a title TextView and a bindable JsonObject value. The value is set through setJsonModel,
 * and null is allowed.
 */
public abstract class JsonModelBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @Bindable
  protected JsonObject jsonModel;

  protected JsonModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
  }

  public abstract void setJsonModel(@Nullable JsonObject jsonModel);
}
