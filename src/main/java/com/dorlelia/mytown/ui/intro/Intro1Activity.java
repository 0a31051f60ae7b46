/*
 * First intro screen. It inflates its layout with data binding, gives five text views typefaces
 * from FontCache, and opens the second intro screen each time next is called.
 */
package com.dorlelia.mytown.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.GuidelineBaseBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import dagger.android.AndroidInjection;

public class Intro1Activity extends AppCompatActivity {

    private void setupTypefaces() {
        // setContentView inflates the layout and attaches it in one call, so this must run after
        // super.onCreate and before anything touches the binding's views.
        GuidelineBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_intro1);
        binding.subTv1.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419449101040317972L)));
        binding.subTv2.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419449075270514196L)));
        binding.buttonTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419449049500710420L)));
        binding.bodyTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419449023730906644L)));
        binding.titleTv.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419448993666135572L)));
    }

    /**
     * Takes a View so it can act as a click handler. Each call pushes a new Intro2Activity on top
     * of this one, so back returns here.
     */
    public void next(View view) {
        Intent intent = new Intent(this, Intro2Activity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so any injected field is set before lifecycle work
        // starts.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setupTypefaces();
    }
}
