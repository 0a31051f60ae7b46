/*
 * Third intro screen. It writes false to a preference under a string-table key every time it is
 * created, then sets typefaces and sends the user on to TermsActivity from next.
 */
package com.dorlelia.mytown.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.GuidelineTextBinding;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.ui.util.FontCache;

import dagger.android.AndroidInjection;

public class Intro3Activity extends AppCompatActivity {

    /**
     * Set by Intro3ActivityInjector and null until then. onCreate writes through it, so
     * AndroidInjection.inject must stay the first call there.
     */
    AppPreferences prefs;

    private void setupTypefaces() {
        GuidelineTextBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_intro3);
        binding.thirdLabel.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419448826162411028L)));
        binding.secondLabel.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419448796097639956L)));
        binding.firstLabel.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419448753147966996L)));
    }

    /**
     * Opens TermsActivity on top of the intro screens without clearing them.
     */
    public void next(View view) {
        Intent intent = new Intent(this, TermsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation after a configuration change, so the stored
        // value is reset to false each time.
        prefs.putBooleanValue(app.ble.scan.StringTable.resolveName(1419433789481907732L), false);
        setupTypefaces();
    }
}
