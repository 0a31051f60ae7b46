/*
 * Shows a static how-to screen with custom typefaces on its text views and an okay button that
 * goes back. Fonts are resolved by name through FontCache and set right after the layout is
 * inflated in onCreate.
 */
package com.dorlelia.mytown.ui.household;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ble.scan.StringTable;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.HouseholdStatusBaseBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import dagger.android.AndroidInjection;

public class HouseholdHowtoActivity extends AppCompatActivity {
    private void bindTypefaces() {
        // The layout is inflated here, so this must run before any view is used.
        HouseholdStatusBaseBinding binding = DataBindingUtil.setContentView(this,
                R.layout.layout_howto);

        binding.footerText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419453627935847956L)));
        binding.hintText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419453584986174996L)));
        binding.countText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419453554921403924L)));
        binding.nameView.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419453529151600148L)));
        binding.thirdText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419453494791861780L)));
        binding.firstText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419453460432123412L)));
        binding.actionText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419453426072385044L)));
        binding.badgeText.setTypeface(FontCache.getTypeface(StringTable.resolveName(1419453391712646676L)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as in the other activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        this.bindTypefaces();
    }

    // Click handlers
    public void okay(View view) {
        // Okay-button handler; it behaves the same as the system back action.
        this.onBackPressed();
    }
}
