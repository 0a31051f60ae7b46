/*
 * Drives device registration by two routes: requestAuth asks the cloud client for the
 * identity-check page and starts AuthActivity with its address, while the code route reads a code
 * from RcodeDialog and hands it to AuthWebViewClient.register. Each request shows the loading
 * layout first; onAuthPage and onError hide it again. Every subscription joins one
 * CompositeDisposable that onDestroy clears.
 */
package com.dorlelia.mytown.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.AuthWebViewClient;
import com.dorlelia.mytown.databinding.AuthRequestBinding;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.ui.dialog.RcodeDialog;
import com.dorlelia.mytown.ui.util.FontCache;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjection;

import app.scheduler.android.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.support.core.Logger;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shown while no soft keystore is stored. The request button opens the server's identity-check
 * page (AuthActivity); the code button registers this device with a registration code typed into
 * RcodeDialog. Both end in AuthSuccessActivity.
 */
public class AuthRequestActivity extends AppCompatActivity {

    /**
     * Set by AuthRequestActivityInjector during AndroidInjection.inject.
     */
    CloudSession authApi;
    KeyStoreManager credentials;
    AppPreferences preferences;

    private AuthRequestBinding binding;
    /**
     * Holds every request started here so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * infoLayout is the loading indicator: visible while a request runs, GONE otherwise.
     */
    private void setLoading(boolean loading) {
        binding.infoLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared by both routes: logs the failure, hides the loading layout and shows a short toast.
     */
    private void onError(Throwable throwable) {
        Logger.logException(throwable);
        setLoading(false);
        Toast.makeText(this, R.string.auth_error_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Throwing here routes a failed answer to onError, as SplashActivity does.
     */
    private void onAuthPage(Response<JsonObject> response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        setLoading(false);
        Intent intent = new Intent(this, AuthActivity.class);
        // JsonObject.get returns null for a missing url key, so getAsString would then throw, and
        // that failure also reaches onError.
        intent.putExtra(AuthActivity.EXTRA_URL, response.body().get("url").getAsString());
        startActivity(intent);
    }

    /**
     * Fetches the page address on the io scheduler and delivers it on the main thread, where
     * onAuthPage touches views.
     */
    private void requestAuth(View view) {
        setLoading(true);
        disposables.add(authApi.getCloudClient().getResidentAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAuthPage, this::onError));
    }

    private void register(String rcode) {
        setLoading(true);
        // No schedulers are set here, so the source returned by register decides which thread runs
        // openSuccess or onError.
        disposables.add(AuthWebViewClient.register(getApplicationContext(), credentials, authApi, preferences, rcode)
                .subscribe(() -> AuthWebViewClient.openSuccess(this), this::onError));
    }

    private void showRcodeDialog(View view) {
        RcodeDialog rcodeDialog = new RcodeDialog(this);
        rcodeDialog.setListener(new RcodeDialog.RcodeListener() {
            @Override
            public void onPrimary() {
                // Read before dismissing; the dialog keeps its binding either way.
                String rcode = rcodeDialog.getRcode();
                rcodeDialog.dismiss();
                register(rcode);
            }

            @Override
            public void onSecondary() {
                rcodeDialog.dismiss();
            }
        });

        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved.
        getSupportFragmentManager().beginTransaction().add(rcodeDialog, rcodeDialog.getTag()).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so the injected fields are set before creation
        // continues.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.layout_auth_request);
        binding.leftText.setTypeface(FontCache.getTypeface("bold"));
        binding.leftText.setText(R.string.auth_request_title);
        binding.valueText.setTypeface(FontCache.getTypeface("medium"));
        binding.labelText.setTypeface(FontCache.getTypeface("medium"));
        // Starts hidden; only a running request shows it.
        setLoading(false);

        // valueText starts the identity-check page route, labelText the registration-code route.
        binding.valueText.setOnClickListener(this::requestAuth);
        binding.labelText.setOnClickListener(this::showRcodeDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing drops any pending request so its callbacks do not run against this destroyed
        // activity's views.
        disposables.clear();
    }
}
