/*
 * Lists the device's contacts that have mobile numbers, for picking a visit contact, filtered by
 * the text typed in the search box. onCreateView builds the adapter from the listener given to
 * setListener, then either asks for contacts permission or loads the list at once; the permission
 * result either loads the list or finishes the host activity. Every change to the search text
 * reloads the whole list from the contacts provider through loadContacts. A contact and position
 * handed in by setSelectedContact go to the adapter, and the list is scrolled to that position
 * whenever the view is built.
 */
package com.dorlelia.mytown.ui.visit.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ble.scan.StringTable;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.AbstractSearchListBinding;
import com.dorlelia.mytown.ui.key.contact.ChosungMatcher;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.veldadex.mytown.cloud.model.Option;

import dagger.android.support.AndroidSupportInjection;

public class VisitContactFragment extends Fragment {

    /**
     * Request code matched in onRequestPermissionsResult to recognise the answer to this
     * fragment's own permission request.
     */
    private final int permissionRequestCode = 11235;

    private Context context;
    private VisitContactAdapter adapter;
    /**
     * Must be set before onCreateView, because the adapter captures it when it is created there.
     */
    private ContactSelectListener listener;

    /**
     * Selection handed in from the activity; on each onCreateView it is passed to the adapter and
     * the list scrolls to selectedPosition.
     */
    private Option selectedContact;
    private int selectedPosition = -1;

    private PhoneNumberUtil phoneUtil;

    /**
     * Rebuilds the list from scratch: clears the adapter, queries the phone rows in the given sort
     * order and adds each row that passes the filters. A null search adds every mobile contact;
     * otherwise the name and the search text are both lowercased before they are matched with
     * ChosungMatcher.containsChosung.
     */
    private void loadContacts(String search) {
        adapter.clearContacts();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        String[] projection = new String[]{
                StringTable.resolveName(1419432638430672404L),
                StringTable.resolveName(1419432582596097556L)
        };

        String order = StringTable.resolveName(1419432556826293780L);

        Cursor c = context.getContentResolver().query(uri, projection, null, null, order);

        if (c.moveToFirst()) {
            do {
                // Columns are read by index, so their order must match the projection: the name
                // first, then the number.
                String displayName = c.getString(0);
                String phoneNumber = c.getString(1);

                // Rows that have no name or no number, or whose number does not parse as a mobile
                // number, are skipped.
                if (displayName != null && phoneNumber != null && isMobileNumber(phoneNumber)) {
                    if (search == null || ChosungMatcher.containsChosung(displayName.toLowerCase(), search.toLowerCase())) {
                        adapter.addContact(new Option(displayName, phoneNumber));
                    }
                }
            }
            while (c.moveToNext());
        }

        c.close();
    }

    /**
     * Parses the number with a fixed default region, which libphonenumber applies to numbers
     * written without a country code. Only numbers it classes as MOBILE are accepted, and a number
     * that cannot be parsed gives false instead of an exception.
     */
    private boolean isMobileNumber(String number) {
        try {
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(number, StringTable.resolveName(1419432406502438420L));
            return phoneUtil.getNumberType(phoneNumberProto) == PhoneNumberUtil.PhoneNumberType.MOBILE;
        } catch (NumberParseException ignored) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode: {
                // An empty result array, which Android delivers when the request is interrupted,
                // counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContacts(null);
                } else {
                    // The list cannot be filled without the permission, so the whole request
                    // screen is closed.
                    getActivity().finish();
                    Toast.makeText(context, R.string.permission_contact_message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void setSelectedContact(Option contact, int position) {
        selectedContact = contact;
        selectedPosition = position;
    }

    public void setListener(ContactSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        // Dagger injection runs before super.onAttach, the order that Dagger's support injection
        // expects.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        AbstractSearchListBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_visit_contact, container, false);

        binding.recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(context, 1));
        // The adapter and phoneUtil must both exist before any loadContacts call, so both are
        // created before the permission check.
        adapter = new VisitContactAdapter(getLayoutInflater(), listener);
        phoneUtil = PhoneNumberUtil.getInstance();

        // While the permission is missing the list stays empty until onRequestPermissionsResult
        // loads it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, StringTable.resolveName(1419432921898513940L)) == PackageManager.PERMISSION_DENIED) {
            // permission is denied, request it
            String[] permissions = new String[]{
                    StringTable.resolveName(1419432780164593172L)
            };
            requestPermissions(permissions, permissionRequestCode);
        } else {
            loadContacts(null);
        }

        binding.recyclerView.setAdapter(adapter);

        // onTextChanged stores the new text and afterTextChanged reloads with it, so an emptied
        // box searches with an empty string rather than null.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {

            String searchText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                loadContacts(searchText);
            }
        });

        // The selection is set after loading because the adapter applies it only while binding
        // rows, and binding happens after the adapter is attached.
        if (selectedContact != null) {
            adapter.setSelectedContact(selectedContact);
        }

        if (selectedPosition != -1) {
            binding.recyclerView.scrollToPosition(selectedPosition);
        }

        return binding.getRoot();
    }
}
