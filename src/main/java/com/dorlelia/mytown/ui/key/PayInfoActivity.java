/*
 * Shows payment information for a key of a household and starts the payment. onCreate reads the
 * key and household from the intent, and bindViews fills the layout. pay sends a payment request
 * for that key; on success it hands the JSON from the reply to PayActivity together with the
 * household and key. A failure ends in a network dialog that closes the screen, in a message for
 * HTTP 409, or in a general error message. The FAQ, terms and chat actions do not touch the
 * payment flow.
 */
package com.dorlelia.mytown.ui.key;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.PayInfoBinding;
import com.dorlelia.mytown.ui.dialog.NetworkDialog;
import com.dorlelia.mytown.ui.setting.FaqDialog;
import com.dorlelia.mytown.ui.setting.TermsDialog;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.keystore.CloudSession;
import com.google.gson.JsonObject;
import com.kakao.util.exception.KakaoException;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Key2;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import retrofit2.HttpException;
import retrofit2.Response;

public class PayInfoActivity extends AppCompatActivity {
    /**
     * Holds the payment request; it is cleared in onPause, so a reply that arrives after the
     * screen is paused is not handled.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    @Inject
    CloudSession apiClientProvider;
    private PayInfoBinding binding;
    private Household household;
    private Key2 doorKey;

    private void handlePayResponse(Response response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        // toString of the JsonElement gives its JSON text, which PayActivity parses back and casts
        // to JsonObject, so this field must hold a JSON object.
        String result = ((JsonObject) response.body()).get(app.ble.scan.StringTable.resolveName(1419441752351274516L)).toString();
        Intent intent = new Intent(getApplicationContext(), PayActivity.class);
        // These three extra keys match the ones PayActivity reads.
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419441726581470740L), result);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419441705106634260L), household);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419441662156961300L), doorKey);
        startActivity(intent);
    }

    private void handlePayError(Throwable error) {
        timber.log.Timber.e(error, app.ble.scan.StringTable.resolveName(1419441833955653140L));
        if (error instanceof IOException) {
            showNetworkDialog();
        } else if (error instanceof HttpException && ((HttpException) error).code() == 409) {
            Toast.makeText(getApplicationContext(), R.string.pay_already_processing_message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), R.string.general_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    private void onNetworkDialogDismissed(NetworkDialog dialog) {
        // The dialog is not cancellable, so this listener is its only way out, and it also leaves
        // the screen.
        dialog.dismiss();
        onBackPressed();
    }

    private void bindViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.layout_pay_info);
        binding.titleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442624229635604L)));
        binding.mainText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442581279962644L)));
        binding.title1.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442559805126164L)));
        binding.title2.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442529740355092L)));
        binding.title3.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442499675584020L)));
        binding.title4.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442469610812948L)));
        binding.content1.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442439546041876L)));
        binding.content2.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442409481270804L)));
        binding.content3.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442379416499732L)));
        binding.content4.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442349351728660L)));
        binding.subText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442327876892180L)));
        binding.button.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442293517153812L)));
        binding.termsText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442263452382740L)));
        binding.faqsText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442229092644372L)));
        binding.talkText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442194732906004L)));
        binding.companyText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419442160373167636L)));

        // Locale.KOREA fixes the formatting; the format gets the town name, building and room in
        // that order.
        binding.content1.setText(String.format(
                Locale.KOREA,
                app.ble.scan.StringTable.resolveName(1419442126013429268L),
                household.getTown().getName(), household.getBuilding(), household.getRoom()));
        // Fills the count line with the household's available count.
        binding.content4.setText(String.format(
                Locale.KOREA,
                app.ble.scan.StringTable.resolveName(1419442078768789012L),
                household.getAvailableCount()));
    }

    private void showNetworkDialog() {
        NetworkDialog dialog = new NetworkDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(() -> onNetworkDialogDismissed(dialog));
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Read under extra keys different from those written for PayActivity, so callers must use
        // these two.
        doorKey = (Key2) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419442684359177748L));
        household = (Household) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419442667179308564L));
        bindViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        disposables.clear();
    }

    @SuppressLint("CheckResult")
    public void pay(View view) {
        JsonObject body = new JsonObject();
        // The request body holds a single property, with both its name and value taken from the
        // string table.
        body.addProperty(app.ble.scan.StringTable.resolveName(1419441872610358804L), app.ble.scan.StringTable.resolveName(1419441859725456916L));
        // The household and door key UUIDs identify the payment; the request runs on io and its
        // result is handled on the main thread.
        disposables.add(apiClientProvider.getCloudClient()
                .createKeyPayment(household.getUuid().toString(), doorKey.getUuid().toString(), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handlePayResponse(response),
                        error -> handlePayError(error)
                )
        );
    }

    public void showFaq(View view) {
        Fragment dialog = new FaqDialog();
        // A fragment not yet added has no tag, so getTag() here yields null and the dialog is
        // added without one.
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    public void showTerms(View view) {
        Fragment dialog = new TermsDialog();
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    public void talk(View view) {
        // Opens a chat through PlusFriendService; a KakaoException is logged and shown as a long
        // toast instead of ending the app.
        try {
            com.kakao.plusfriend.PlusFriendService.getInstance().chat(this, app.ble.scan.StringTable.resolveName(1419442027229181460L));
        } catch (KakaoException exception) {
            timber.log.Timber.e(exception, app.ble.scan.StringTable.resolveName(1419441992869443092L));
            Toast.makeText(getApplicationContext(), app.ble.scan.StringTable.resolveName(1419441924149966356L), Toast.LENGTH_LONG).show();
        }
    }
}
