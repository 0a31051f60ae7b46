package com.dorlelia.mytown.ui.key;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.c_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.PayInfoBinding;
import com.dorlelia.mytown.ui.dialog.NetworkDialog;
import com.dorlelia.mytown.ui.setting.FaqDialog;
import com.dorlelia.mytown.ui.setting.TermsDialog;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.keystore.CloudSession;
import com.google.gson.m_2;
import com.kakao.util.exception.KakaoException;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.HouseholdKey;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import retrofit2.HttpException;
import retrofit2.q;

/**
 * Shows payment details for a door key. A successful payment request opens PayActivity, and this
 * screen stays underneath.
 */
public class PayInfoActivity extends c_2 {
    private final h.b.a0.b_2 disposables = new h.b.a0.b_2();
    @Inject
    CloudSession apiClientProvider;
    private PayInfoBinding binding;
    private Household household;
    private HouseholdKey doorKey;

    private void handlePayResponse(q response) {
        if (!response.e()) {
            throw new HttpException(response);
        }
        // The field is passed on as JSON text. PayActivity parses it back and casts it to a JSON
        // object, so it must hold an object.
        String result = ((m_2) response.a()).x(h.a.a.b_2.a(1419441752351274516L)).toString();
        Intent intent = new Intent(getApplicationContext(), PayActivity.class);
        intent.putExtra(h.a.a.b_2.a(1419441726581470740L), result);
        intent.putExtra(h.a.a.b_2.a(1419441705106634260L), household);
        intent.putExtra(h.a.a.b_2.a(1419441662156961300L), doorKey);
        startActivity(intent);
    }

    /**
     * No failure here closes the screen. Only the network dialog leaves, and only once it is
     * dismissed.
     */
    private void handlePayError(Throwable error) {
        e.b.a.a.d(error, h.a.a.b_2.a(1419441833955653140L));
        if (error instanceof IOException) {
            showNetworkDialog();
        } else if (error instanceof HttpException && ((HttpException) error).a() == 409) {
            Toast.makeText(getApplicationContext(), R.string.pay_already_processing_message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), R.string.general_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    private void onNetworkDialogDismissed(NetworkDialog dialog) {
        dialog.B1();
        onBackPressed();
    }

    /**
     * Must run after household is read from the intent, since content1 and content4 are filled
     * from it.
     */
    private void bindViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.layout_pay_info);
        binding.titleText.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442624229635604L)));
        binding.mainText.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442581279962644L)));
        binding.title1.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442559805126164L)));
        binding.title2.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442529740355092L)));
        binding.title3.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442499675584020L)));
        binding.title4.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442469610812948L)));
        binding.content1.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442439546041876L)));
        binding.content2.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442409481270804L)));
        binding.content3.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442379416499732L)));
        binding.content4.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442349351728660L)));
        binding.subText.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442327876892180L)));
        binding.button.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442293517153812L)));
        binding.termsText.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442263452382740L)));
        binding.faqsText.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442229092644372L)));
        binding.talkText.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442194732906004L)));
        binding.companyText.setTypeface(FontCache.getTypeface(h.a.a.b_2.a(1419442160373167636L)));

        // Locale.KOREA keeps number formatting the same on every device. The arguments are passed
        // in the order town name, building, room.
        binding.content1.setText(String.format(
                Locale.KOREA,
                h.a.a.b_2.a(1419442126013429268L),
                household.getTown().getName(), household.getBuilding(), household.getRoom()));
        binding.content4.setText(String.format(
                Locale.KOREA,
                h.a.a.b_2.a(1419442078768789012L),
                household.getAvailableCount()));
    }

    private void showNetworkDialog() {
        NetworkDialog dialog = new NetworkDialog(this);
        dialog.I1(false);
        dialog.setListener(() -> onNetworkDialogDismissed(dialog));
        M().i().e(dialog, dialog.L()).i();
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
        // Both extras are read before bindViews, which dereferences household.
        doorKey = (HouseholdKey) getIntent().getSerializableExtra(h.a.a.b_2.a(1419442684359177748L));
        household = (Household) getIntent().getSerializableExtra(h.a.a.b_2.a(1419442667179308564L));
        bindViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        disposables.d();
    }

    @SuppressLint("CheckResult")
    public void pay(View view) {
        // Each tap sends its own request with a fixed one-property body. Nothing here blocks a
        // second tap while one is pending.
        m_2 body = new m_2();
        body.v(h.a.a.b_2.a(1419441872610358804L), h.a.a.b_2.a(1419441859725456916L));
        disposables.c(apiClientProvider.getCloudClient()
                .requestPayment(household.getUuid().toString(), doorKey.getUuid().toString(), body)
                .n0(h.b.g0.a.c())
                .Y(h.b.z.b.a.c())
                .k0(
                        response -> handlePayResponse(response),
                        error -> handlePayError(error)
                )
        );
    }

    public void showFaq(View view) {
        Fragment dialog = new FaqDialog();
        M().i().e(dialog, dialog.L()).i();
    }

    public void showTerms(View view) {
        Fragment dialog = new TermsDialog();
        M().i().e(dialog, dialog.L()).i();
    }

    public void talk(View view) {
        try {
            // Opening the chat can throw KakaoException. It is logged and a long toast is shown
            // instead.
            e.e.c.a.e().a(this, h.a.a.b_2.a(1419442027229181460L));
        } catch (KakaoException exception) {
            e.b.a.a.d(exception, h.a.a.b_2.a(1419441992869443092L));
            Toast.makeText(getApplicationContext(), h.a.a.b_2.a(1419441924149966356L), Toast.LENGTH_LONG).show();
        }
    }
}
