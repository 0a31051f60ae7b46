/*
 * Backs the location spinners with a list of JSON objects whose first row is always a fixed
 * placeholder built from the select string. setItems replaces the rows after the placeholder and
 * notifies the spinner. getView binds each object to a recycled row and keeps the row's binding in
 * the view tag.
 */
package com.dorlelia.mytown.ui.applicant;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.JsonModelBaseBinding;
import com.google.gson.JsonObject;

import app.ble.scan.StringTable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ApplicantSpinnerAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private JsonObject defaultItem;
    private List<JsonObject> items;

    public ApplicantSpinnerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;

        defaultItem = new JsonObject();
        // The placeholder's label comes from resources and its second property from the string
        // table. It is created once and re-added on every setItems, so position 0 never holds
        // server data.
        defaultItem.addProperty(StringTable.resolveName(1419461552150509076L), inflater.getContext().getString(R.string.select));
        defaultItem.addProperty(StringTable.resolveName(1419461530675672596L), StringTable.resolveName(1419461509200836116L));
        items = new LinkedList<>();
        items.add(defaultItem);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public JsonObject getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions; the spinner callbacks that use this adapter rely on position,
        // with 0 meaning nothing chosen.
        return position;
    }

    public void setItems(List<JsonObject> items) {
        this.items.clear();
        this.items.add(defaultItem);
        // Sorts the caller's own list in place by string fields of each item, compared with
        // String.compareTo. The order is therefore by character code, so "Zushi" sorts before
        // "abiko", and every item must carry those fields as strings.
        Collections.sort(items, (o1, o2) -> o1.get(StringTable.resolveName(1419461461956195860L)).getAsString().compareTo(o2.get(StringTable.resolveName(1419461440481359380L)).getAsString()));
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JsonModelBaseBinding binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_applicant_spinner, parent, false);
            convertView = binding.getRoot();
        } else {
            // A recycled row carries the binding stored in its tag below, so the layout is
            // inflated only for new rows.
            binding = (JsonModelBaseBinding) convertView.getTag();
        }

        binding.setJsonModel(items.get(position));
        // The placeholder row at position 0 is drawn in its own color
        binding.titleTv.setTextColor(
                position == 0 ? Color.parseColor(StringTable.resolveName(1419461496315934228L))
                : Color.BLACK
        );

        convertView.setTag(binding);
        return convertView;
    }
}
