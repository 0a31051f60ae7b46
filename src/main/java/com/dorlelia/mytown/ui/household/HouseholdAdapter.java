/*
 * List adapter that shows Elevator items as item_elevator rows, binding each item through the
 * row's data binding. Callers push new data with replaceItems, which also refreshes the attached
 * list view.
 */
package com.dorlelia.mytown.ui.household;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.ProfileBinding;
import com.veldadex.mytown.cloud.model.Elevator;

import java.util.LinkedList;
import java.util.List;

public class HouseholdAdapter extends BaseAdapter {

  /**
   * The adapter owns this list; replaceItems copies into it rather than keeping the caller's list.
   */
  private List<Elevator> items = new LinkedList<>();
  private LayoutInflater inflater;

  public HouseholdAdapter(LayoutInflater inflater) {
    this.inflater = inflater;
  }

  @Override
  public Elevator getItem(int position) {
    return items.get(position);
  }

  public void replaceItems(List<Elevator> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ProfileBinding binding;
    // A new row stores its binding as the view tag, so a recycled row can reuse it without
    // inflating again.
    if (convertView == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.item_elevator, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (ProfileBinding) convertView.getTag();
    }
    binding.setProfile(getItem(position));
    return convertView;
  }

  @Override
  public long getItemId(int position) {
    // Ids are the row positions, so they change when the items are replaced.
    return position;
  }
}
