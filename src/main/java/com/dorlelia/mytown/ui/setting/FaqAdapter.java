/*
 * Supplies a fixed two-level list to an ExpandableListView: each question is a group row, and its
 * answer is that group's single child row. The constructor builds the eight entries once into a
 * LinkedList. Every callback then reads them by group position, so the list never changes after
 * construction. Row views are recycled through their tag, which holds the data binding created
 * when the row was first inflated.
 */
package com.dorlelia.mytown.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.SingleTextBinding;
import com.dorlelia.mytown.databinding.TitleBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import app.ble.scan.StringTable;

import java.util.LinkedList;

public class FaqAdapter extends BaseExpandableListAdapter {

  private Context context;
  private LayoutInflater inflater;
  private LinkedList<Faq> items;

  public FaqAdapter(Context context) {
    this.context = context;
    // The inflater comes from a system service whose name is resolved at run time through
    // StringTable. It must be set before any row view is requested.
    this.inflater = (LayoutInflater) context.getSystemService(StringTable.resolveName(1419439604867626516L));
    items = buildItems();
  }

  /**
   * Creates eight Faq objects whose text comes from StringTable keys and appends them in order.
   * Group index 0 is therefore the first question and index 7 the last.
   */
  private LinkedList<Faq> buildItems() {
    LinkedList<Faq> items = new LinkedList<>();

    Faq question1 = new Faq();
    question1.setQuestion(StringTable.resolveName(1419439458838738452L));
    question1.setAnswer(StringTable.resolveName(1419439403004163604L));

    Faq question2 = new Faq();
    question2.setQuestion(StringTable.resolveName(1419438947737630228L));
    question2.setAnswer(StringTable.resolveName(1419438883313120788L));

    Faq question3 = new Faq();
    question3.setQuestion(StringTable.resolveName(1419438492471096852L));
    question3.setAnswer(StringTable.resolveName(1419438415161685524L));

    Faq question4 = new Faq();
    question4.setQuestion(StringTable.resolveName(1419438028614628884L));
    question4.setAnswer(StringTable.resolveName(1419437989959923220L));

    Faq question5 = new Faq();
    question5.setQuestion(StringTable.resolveName(1419437341419861524L));
    question5.setAnswer(StringTable.resolveName(1419437268405417492L));

    Faq question6 = new Faq();
    question6.setQuestion(StringTable.resolveName(1419436581210650132L));
    question6.setAnswer(StringTable.resolveName(1419436525376075284L));

    Faq question7 = new Faq();
    question7.setQuestion(StringTable.resolveName(1419436117354182164L));
    question7.setAnswer(StringTable.resolveName(1419436061519607316L));

    Faq question8 = new Faq();
    question8.setQuestion(StringTable.resolveName(1419435571893335572L));
    question8.setAnswer(StringTable.resolveName(1419435520353728020L));

    items.add(question1);
    items.add(question2);
    items.add(question3);
    items.add(question4);
    items.add(question5);
    items.add(question6);
    items.add(question7);
    items.add(question8);

    return items;
  }

  @Override
  public Object getChild(int i, int j) {
    // The child index j is ignored because each group has one child, so getChild(3, 0) returns the
    // answer of the fourth entry.
    return items.get(i).getAnswer();
  }

  @Override
  public long getChildId(int i, int j) {
    // Child ids only need to be unique within a group, and each group has one child, so every
    // child id is 0.
    return j;
  }

  @Override
  public View getChildView(int i, int j, boolean b, View view, ViewGroup viewGroup) {
    TitleBinding binding;
    // On first use the row is inflated and its binding is stored as the tag. A recycled view
    // reuses that tag, so the cast below assumes the view came from this same layout.
    if (view == null) {
      view = inflater.inflate(R.layout.faq_child_row, null);
      binding = DataBindingUtil.bind(view);
      view.setTag(binding);
    } else {
      binding = (TitleBinding) view.getTag();
    }
    // The typeface is applied on every call, including calls with recycled views.
    binding.messageTv.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419439501788411412L)));
    binding.messageTv.setText(items.get(i).getAnswer());
    return view;
  }

  @Override
  public int getChildrenCount(int i) {
    // Each group has exactly one child, which is its answer.
    return 1;
  }

  @Override
  public Object getGroup(int i) {
    return items.get(i).getQuestion();
  }

  @Override
  public int getGroupCount() {
    return items.size();
  }

  @Override
  public long getGroupId(int i) {
    return i;
  }

  @Override
  public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
    SingleTextBinding binding;
    if (view == null) {
      view = inflater.inflate(R.layout.faq_parent_row, null);
      binding = DataBindingUtil.bind(view);
      view.setTag(binding);
    } else {
      binding = (SingleTextBinding) view.getTag();
    }
    binding.textView.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419439536148149780L)));
    binding.textView.setText(items.get(i).getQuestion());
    return view;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isChildSelectable(int i, int j) {
    return false;
  }
}
