/*
 * Builds one list row per key of a single household, reading the keys from the Household given at
 * construction on every call, so the rows follow that object's current key list. getView reuses a
 * recycled row through its stored binding, sets fonts, binds the key, then picks the status text
 * and its color from the household's contract and subscription state and from the key's own flags.
 */
package com.dorlelia.mytown.ui.key;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.AbstractVisitItemBinding;
import com.dorlelia.mytown.ui.util.FontCache;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Key2;

import app.ble.scan.StringTable;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class KeyAdapter extends BaseAdapter {

    private Resources resources;
    private LayoutInflater inflater;
    /**
     * Source of all rows: count, item and view lookups all index its key list by position, so
     * positions must stay within getKeys().
     */
    private Household household;

    public KeyAdapter(Resources resources, LayoutInflater inflater, Household household) {
        this.resources = resources;
        this.inflater = inflater;
        this.household = household;
    }

    @Override public int getCount() {
        return household.getKeys()
                .size();
    }

    @Override public Object getItem(int position) {
        return household.getKeys()
                .get(position);
    }

    /**
     * The position doubles as the id, so ids stay stable only while the order of the key list does
     * not change.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

        AbstractVisitItemBinding itemBinding;
        // A new row stores its binding as the view tag, so a recycled convertView can hand it back
        // without inflating or finding child views again.
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_key, parent, false);

            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (AbstractVisitItemBinding) convertView.getTag();
        }

        itemBinding.dateTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419442911992444436L)));
        itemBinding.nameTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419442877632706068L)));
        itemBinding.statusTv.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419442843272967700L)));

        // The cast assumes every entry in the household's key list is a Key2.
        Key2 key = (Key2) household.getKeys()
                .get(position);
        itemBinding.setResident(key);

        final String expiredText = resources.getString(R.string.expired);
        final String subscribedText = resources.getString(R.string.subscribed);
        final String duplicatedSubscribedText = resources.getString(R.string.duplicate_subscribed);
        final String householdSubscribedText = resources.getString(R.string.household_subscribed);
        final String payErrorText = resources.getString(R.string.pay_error);

        // Household-level payment on a type-two contract takes priority: an unsubscribed key then
        // shows the household-subscribed text in black, while a subscribed key shows pay-error in
        // red when isPaid, duplicate in red when isDuplicateSubscribed, and subscribed in black
        // otherwise.
        if (household.getTown().isTypeTwoContract() && household.isSubscribed()) { // 가구에 결제가 되어있는 경우
            if (!key.isSubscribed()) {
                itemBinding.nameTv.setText(householdSubscribedText);
                itemBinding.nameTv.setTextColor(Color.BLACK);
            } else if (key.isPaid()) {
                itemBinding.nameTv.setText(payErrorText);
                itemBinding.nameTv.setTextColor(Color.RED);
            } else if (key.isDuplicateSubscribed()) {
                itemBinding.nameTv.setText(duplicatedSubscribedText);
                itemBinding.nameTv.setTextColor(Color.RED);
            } else {
                itemBinding.nameTv.setText(subscribedText);
                itemBinding.nameTv.setTextColor(Color.BLACK);
            }
        } else if (key.isSubscribed()) {
            if (key.isPaid()) {
                itemBinding.nameTv.setText(payErrorText);
                itemBinding.nameTv.setTextColor(Color.RED);
            } else {
                itemBinding.nameTv.setText(subscribedText);
                itemBinding.nameTv.setTextColor(Color.BLACK);
            }
        } else {
            // An unsubscribed key shows the expired text in red, or else its valid date in black,
            // printed with the pattern from the key_date_format resource.
            final String expiredAt;
            if (key.isExpired()) {
                expiredAt = expiredText;
                itemBinding.nameTv.setTextColor(Color.RED);
            } else {
                DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(resources.getString(R.string.key_date_format));
                expiredAt = dateTimeFormatter.print(key.getValidDate());
                itemBinding.nameTv.setTextColor(Color.BLACK);
            }
            itemBinding.nameTv.setText(expiredAt);
        }

        return itemBinding.getRoot();
    }
}
