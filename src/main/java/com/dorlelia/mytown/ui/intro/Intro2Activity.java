/*
 * Second intro screen. It binds its layout, sets typefaces on the title, subtitle and button, and
 * opens the third intro screen from next.
 */
package com.dorlelia.mytown.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.Intro2Binding;
import com.dorlelia.mytown.ui.util.FontCache;

import dagger.android.AndroidInjection;

public class Intro2Activity extends AppCompatActivity {

    private void setupTypefaces() {
        // The binding exists only inside this method, so views can't be reached later through it.
        // Call order in onCreate must keep this after super.onCreate.
        Intro2Binding binding = DataBindingUtil.setContentView(this, R.layout.layout_intro2);
        binding.titleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419448959306397204L)));
        binding.subtitleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419448929241626132L)));
        binding.introButton.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419448886291953172L)));
    }

    /**
     * Each call starts a new Intro3Activity above this one rather than replacing it.
     */
    public void next(View view) {
        Intent intent = new Intent(this, Intro3Activity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setupTypefaces();
    }
}
