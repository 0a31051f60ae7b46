package com.dorlelia.mytown.auth;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.ui.dialog.PayErrorDialog;
import com.dorlelia.mytown.ui.key.PayActivity;
import com.dorlelia.mytown.ui.key.PayInfoActivity;
import com.dorlelia.mytown.ui.key.SoftkeyActivity;

import app.ble.scan.StringTable;

import timber.log.Timber;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class PayWebViewClient extends WebViewClient {

    private KeyStoreManager certificateStore;
    private FragmentManager fragmentManager;

    public PayWebViewClient(KeyStoreManager certificateStore) {
        this.certificateStore = certificateStore;
    }

    private Boolean matchesPaymentScheme(String url) {
        return url.matches(StringTable.resolveName(1419466345334011412L));
    }

    private Intent parseIntent(String uriString) {
        try {
            return Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean launchIntent(Intent intent, Context context) {
        context.startActivity(intent);
        return true;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            PrivateKey privateKey = (PrivateKey) certificateStore.getSoftKeyStore().getKey(StringTable.resolveName(1419472637461100052L), StringTable.resolveName(1419472624576198164L).toCharArray());
            X509Certificate[] certificateChain = {(X509Certificate) certificateStore.getSoftKeyStore().getCertificate(StringTable.resolveName(1419472637461100052L))};
            request.proceed(privateKey, certificateChain);
        } catch (Exception e) {
            Timber.e(e, StringTable.resolveName(1419467260162045460L));
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // An untrusted certificate is left to the user; any other SSL error is refused
        if (error.getPrimaryError() == SslError.SSL_UNTRUSTED) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
            dialogBuilder.setMessage(R.string.notification_error_ssl_cert_invalid);
            dialogBuilder.setPositiveButton(R.string.okay, (dialog, which) -> handler.proceed());
            dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> handler.cancel());
            dialogBuilder.create().show();
        } else {
            Toast.makeText(view.getContext(), R.string.invalid_certification_message, Toast.LENGTH_SHORT).show();
            handler.cancel();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Serves a bundled asset in place of a matching sub-resource request
        if (!request.isForMainFrame() && request.getUrl().getPath().equals(StringTable.resolveName(1419467586579559956L))) {
            try {
                return new WebResourceResponse(StringTable.resolveName(1419467530744985108L), null, new BufferedInputStream(view.getContext().getAssets().open(StringTable.resolveName(1419467487795312148L))));
            } catch (IOException e) {
                Timber.e(e, StringTable.resolveName(1419467436255704596L));
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context context = view.getContext();
        if (url.endsWith(StringTable.resolveName(1419467002464007700L))) {
            Intent softkeyActivity = new Intent(context, SoftkeyActivity.class);
            softkeyActivity.putExtra(StringTable.resolveName(1419441060861539860L), PayActivity.household);
            softkeyActivity.putExtra(StringTable.resolveName(1419441017911866900L), PayActivity.doorKey);
            softkeyActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(softkeyActivity);

            Toast.makeText(context, R.string.pay_success_message, Toast.LENGTH_SHORT).show();
            return false;
        } else if (url.contains(StringTable.resolveName(1419466890794858004L))) {
            if (url.contains(StringTable.resolveName(1419466852140152340L))) {
                try {
                    String query = URI.create(url).getQuery().split(StringTable.resolveName(1419466822075381268L))[1];
                    String errorMessage = URLDecoder.decode(query, StringTable.resolveName(1419466813485446676L));
                    Timber.e(StringTable.resolveName(1419466787715642900L), errorMessage);

                    PayErrorDialog payErrorDialog = new PayErrorDialog(context, String.format(context.getString(R.string.pay_error_popup_content), errorMessage));
                    payErrorDialog.setCancelable(false);
                    payErrorDialog.show(fragmentManager, payErrorDialog.getTag());
                } catch (UnsupportedEncodingException e) {
                    Timber.e(e, StringTable.resolveName(1419466723291133460L));
                }
            } else {
                Intent softkeyActivity = new Intent(context, SoftkeyActivity.class);
                softkeyActivity.putExtra(StringTable.resolveName(1419441060861539860L), PayActivity.household);
                softkeyActivity.putExtra(StringTable.resolveName(1419441017911866900L), PayActivity.doorKey);
                softkeyActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(softkeyActivity);

                Toast.makeText(context, R.string.pay_error_message, Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (url.endsWith(StringTable.resolveName(1419466615916951060L))) {
            Intent softkeyActivity = new Intent(context, SoftkeyActivity.class);
            softkeyActivity.putExtra(StringTable.resolveName(1419441060861539860L), PayActivity.household);
            softkeyActivity.putExtra(StringTable.resolveName(1419441017911866900L), PayActivity.doorKey);
            softkeyActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(softkeyActivity);

            Toast.makeText(context, R.string.pay_cancel_message, Toast.LENGTH_SHORT).show();
            return false;
        }

        Intent intent = parseIntent(url);
        if (intent != null && matchesPaymentScheme(url)) {
            try {
                return launchIntent(intent, view.getContext());
            } catch (ActivityNotFoundException e) {
                Timber.e(StringTable.resolveName(1419466508542768660L));
                Intent payInfoActivity = new Intent(context, PayInfoActivity.class);
                payInfoActivity.putExtra(StringTable.resolveName(1419442667179308564L), PayActivity.household);
                payInfoActivity.putExtra(StringTable.resolveName(1419442684359177748L), PayActivity.doorKey);
                payInfoActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(payInfoActivity);

                Toast.makeText(context, R.string.pay_error_kakao_not_found_message, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }
}
