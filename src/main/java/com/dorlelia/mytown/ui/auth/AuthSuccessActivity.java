/*
 * Shows the success screen with a bold title and one medium-weight button whose click starts
 * HouseholdMainActivity.
 */
package com.dorlelia.mytown.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.databinding.AuthSuccessBinding;
import com.dorlelia.mytown.ui.household.HouseholdMainActivity;
import com.dorlelia.mytown.ui.util.FontCache;

import dagger.android.AndroidInjection;

/**
 * Shown once the soft keystore is stored; its button opens HouseholdMainActivity in a fresh task,
 * as the other routes do once a keystore exists.
 */
public class AuthSuccessActivity extends AppCompatActivity {

    /**
     * Set by AuthSuccessActivityInjector during AndroidInjection.inject.
     */
    AppPreferences preferences;

    private void start(View view) {
        Intent intent = new Intent(this, HouseholdMainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the whole current task, so Back cannot return to the
        // auth screens; NO_ANIMATION skips the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so preferences is set before creation continues.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        AuthSuccessBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_auth_success);
        // title is a layout variable, set through the binding rather than on a view.
        binding.setTitle(getString(R.string.auth_success_title));
        binding.valueTv.setTypeface(FontCache.getTypeface("bold"));
        binding.labelTv.setTypeface(FontCache.getTypeface("medium"));
        binding.labelTv.setOnClickListener(this::start);
    }
}
