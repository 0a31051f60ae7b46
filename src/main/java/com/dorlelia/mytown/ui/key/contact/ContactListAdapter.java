/*
 * Feeds a ListView from the contacts list the activity owns. It holds that list by reference, so
 * the activity's refills show after notifyDataSetChanged. Each row view keeps its data binding in
 * its tag for reuse.
 */
package com.dorlelia.mytown.ui.key.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.CloudItemBaseBinding;
import com.veldadex.mytown.cloud.model.Option;

import java.util.LinkedList;

public class ContactListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private CloudItemBaseBinding binding;
    private LinkedList<Option> contacts;

    public ContactListAdapter(LayoutInflater inflater, LinkedList<Option> contacts) {
        this.inflater = inflater;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its binding stored as the tag. A recycled row gets its binding
        // back from the tag and is rebound to this position's contact.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_contact, parent, false);
            binding = DataBindingUtil.bind(convertView);
            convertView.setTag(binding);
        } else {
            binding = (CloudItemBaseBinding) convertView.getTag();
        }

        Option data = contacts.get(position);
        binding.setModel(data);
        return binding.getRoot();
    }
}
