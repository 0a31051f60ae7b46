/*
 * Exposes the third info page's image and four texts as public final fields. A concrete subclass
 * passes them to the constructor in parameter order, image first, and no bound variable ever
 * changes them.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The third info page: one image and four texts. No variables are bound.
 */
public abstract class Info3ContentBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  protected Info3ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text1, TextView text2, TextView text3, TextView text4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }
}
