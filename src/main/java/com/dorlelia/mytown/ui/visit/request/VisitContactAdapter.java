/*
 * Shows phone contacts as a RecyclerView list with single selection. The fragment fills it through
 * clearContacts and addContact, and each of these redraws the whole list. A tap marks the tapped
 * Option as selected, unmarks the previously selected row and forwards the choice to the
 * ContactSelectListener. A remembered selectedContact is applied again during binding by equality,
 * so a selection survives the list being cleared and refilled.
 */
package com.dorlelia.mytown.ui.visit.request;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.AbstractItemBinding;
import com.veldadex.mytown.cloud.model.Option;

import java.util.LinkedList;
import java.util.List;

public class VisitContactAdapter extends RecyclerView.Adapter<VisitContactAdapter.ContactViewHolder> {

    private LayoutInflater inflater;
    private List<Option> contacts;

    private Option selectedContact;
    /**
     * Row index of the currently marked contact, or -1 when none is marked; onItemClick uses it to
     * unmark the old row before marking the new one.
     */
    private int selectedPosition = -1;

    private ContactSelectListener listener;

    private void onItemClick(Option contact, int position, View view) {
        // deselect previous contact
        if (selectedPosition != -1) {
            contacts.get(selectedPosition).setSelected(false);
        }

        // select current contact
        contact.setSelected(true);
        selectedPosition = position;
        selectedContact = contact;
        listener.onContactSelected(contact, position);
    }

    public void clearContacts() {
        contacts.clear();
        // Resetting the index stops a later tap from unmarking an entry of the new list through a
        // stale index; selectedContact is kept so that binding can mark an equal contact again.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Option contact = contacts.get(position);

        // Applies again a selection set through setSelectedContact or made before a reload, and
        // records its position so that the next tap can unmark this row.
        if (contact.equals(selectedContact)) {
            contact.setSelected(true);
            selectedPosition = position;
        }

        holder.binding.setModel(contact);

        // The lambda captures the bound position, so it is replaced each time the holder is bound
        // again.
        holder.itemView.setOnClickListener(view ->
                onItemClick(contact, position, view)
        );
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_visit_contact, parent, false);
        return new ContactViewHolder(binding);
    }

    public void setSelectedContact(Option contact) {
        selectedContact = contact;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public void addContact(Option contact) {
        contacts.add(contact);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {

        private AbstractItemBinding binding;

        public ContactViewHolder(AbstractItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public VisitContactAdapter(LayoutInflater inflater, ContactSelectListener listener) {
        this.inflater = inflater;
        this.listener = listener;
        contacts = new LinkedList<>();
    }
}
