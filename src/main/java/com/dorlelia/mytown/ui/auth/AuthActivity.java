/*
 * Loads the identity-check address passed under EXTRA_URL into a WebView with JavaScript enabled,
 * whose navigation is handled by the injected AuthWebViewClient, beneath a bold title.
 */
package com.dorlelia.mytown.ui.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.AuthWebViewClient;
import com.dorlelia.mytown.databinding.AuthWebViewBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import dagger.android.AndroidInjection;

/**
 * The identity-check page whose address AuthRequestActivity got from the server; AuthWebViewClient
 * registers this device when the page hands over the registration code.
 */
public class AuthActivity extends AppCompatActivity {

    /**
     * Intent extra key; AuthRequestActivity puts the page address under it.
     */
    public static final String EXTRA_URL = "url";

    /**
     * Set by AuthActivityInjector during AndroidInjection.inject.
     */
    Context context;
    AuthWebViewClient webViewClient;
    AppPreferences preferences;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate so they are set before the layout and WebView
        // are built.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        AuthWebViewBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_auth);
        binding.descriptionTv.setTypeface(FontCache.getTypeface("bold"));
        binding.descriptionTv.setText(R.string.auth_title);

        // The client is attached before loadUrl so it sees the first page load as well as later
        // navigation.
        binding.contentWebView.setWebViewClient(webViewClient);
        binding.contentWebView.getSettings().setJavaScriptEnabled(true);
        binding.contentWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
