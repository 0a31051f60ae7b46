/*
 * Collects the representative's two name fields and phone number for the second registration step.
 * Text watchers copy each edit into the data binding's variables, so the binding always holds the
 * latest text. The submit view then hands the trimmed values to the listener. The host must call
 * setListener before the submit view can be tapped.
 */
package com.dorlelia.mytown.ui.applicant;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.NameInputBaseBinding;

import dagger.android.support.AndroidSupportInjection;

public class ApplicantHouseholdFragment extends Fragment {

    private Context context;
    private NameInputBaseBinding binding;
    private ApplicantAddListener listener;

    private void onSubmitClick(View view) {
        // Arguments go by position: first name as representative, last name as representativeKana
        // and phone as phoneNumber. Trimming drops surrounding spaces, so "  Taro " arrives as
        // "Taro".
        listener.onApplicantInfoSubmitted(
                binding.getFirstName().trim(),
                binding.getLastName().trim(),
                binding.getPhone().trim()
        );
    }

    /**
     * Only afterTextChanged does work, so each binding variable receives the final text after
     * every change, including deletions down to an empty string.
     */
    private void bindTextWatchers() {
        binding.firstNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.setFirstName(s.toString());
            }
        });

        binding.phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.setPhone(s.toString());
            }
        });

        binding.lastNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.setLastName(s.toString());
            }
        });
    }

    public void setListener(ApplicantAddListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, the order dagger-android expects for support
        // fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_applicant_household, container, false);
        bindTextWatchers();
        // In this layout, errorTv is the view wired as the submit button.
        binding.errorTv.setOnClickListener(v -> onSubmitClick(v));
        return binding.getRoot();
    }
}
