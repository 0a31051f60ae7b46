/*
 * Holds typed references to the views of a payment information screen: a title with its line, a
 * main heading with its line, four title and content rows each inside its own layout, a sub text,
 * a button, terms, FAQ and talk texts, a bottom line and a company text. The class only stores
 * views handed to its constructor by a subclass; callers read them through the public final
 * fields.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PayInfoBinding extends ViewDataBinding {
  public final TextView companyText;

  public final View titleLine;

  public final TextView titleText;

  public final View bottomLine;

  public final TextView button;

  public final TextView content1;

  public final TextView content2;

  public final TextView content3;

  public final TextView content4;

  public final TextView faqsText;

  public final LinearLayout layout1;

  public final LinearLayout layout2;

  public final LinearLayout layout3;

  public final LinearLayout layout4;

  public final TextView mainText;

  public final View mainLine;

  public final TextView subText;

  public final TextView talkText;

  public final TextView termsText;

  public final TextView title1;

  public final TextView title2;

  public final TextView title3;

  public final TextView title4;

  /**
   * Twenty-three views are assigned to fields in the order given, so each row's title, content and
   * layout must be passed in matching positions, or for example the second content view would end
   * up in content1.
   */
  protected PayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyText, View titleLine, TextView titleText, View bottomLine, TextView button,
      TextView content1, TextView content2, TextView content3, TextView content4, TextView faqsText,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4,
      TextView mainText, View mainLine, TextView subText, TextView talkText, TextView termsText,
      TextView title1, TextView title2, TextView title3, TextView title4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyText = companyText;
    this.titleLine = titleLine;
    this.titleText = titleText;
    this.bottomLine = bottomLine;
    this.button = button;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.faqsText = faqsText;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.mainText = mainText;
    this.mainLine = mainLine;
    this.subText = subText;
    this.talkText = talkText;
    this.termsText = termsText;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }
}
