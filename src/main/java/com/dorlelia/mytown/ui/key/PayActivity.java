/*
 * Opens the payment page for a key in a WebView. It reads the key, household, a payment code and a
 * JSON string from the intent, and stores the first three in public static fields. It then posts
 * to the URL found in the JSON, with JavaScript on and the injected PayWebViewClient handling the
 * page.
 */
package com.dorlelia.mytown.ui.key;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.PayWebViewClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Key2;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class PayActivity extends AppCompatActivity {
    /**
     * Static so code outside this activity can read the payment in progress; every onCreate
     * overwrites all three.
     */
    public static Key2 doorKey;
    public static Household household;
    public static int paymentCode;
    @Inject
    PayWebViewClient webViewClient;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_payment);

        if (getIntent() == null) {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        doorKey = (Key2) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419441662156961300L));
        household = (Household) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419441705106634260L));
        // Becomes -1 when the intent carries no payment code.
        paymentCode = getIntent().getIntExtra(app.ble.scan.StringTable.resolveName(1419442748783687188L), -1);

        // This is the JSON text that PayInfoActivity.handlePayResponse writes under the same extra
        // key; the cast requires it to be a JSON object.
        String data = getIntent().getStringExtra(app.ble.scan.StringTable.resolveName(1419441726581470740L));
        JsonObject response = (JsonObject) new JsonParser().parse(data);

        webViewClient.setFragmentManager(getSupportFragmentManager());
        WebView webView = (WebView) findViewById(R.id.payment_webview);
        // Forgets SSL decisions the WebView remembered earlier before loading the payment page.
        webView.clearSslPreferences();
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        // Posts to the URL stored in one field of the parsed JSON.
        webView.postUrl(response.get(app.ble.scan.StringTable.resolveName(1419442701539046932L)).getAsString(), null);
    }
}
