/*
 * Shows one household as a square card and decides which of three status panels it displays:
 * expired, key-status and renewal. The owner calls initialize with a context, the household id and
 * a label, then setHousehold, before the view is created. onCreateView binds the household and
 * label. setupView then runs updateAccessVisibility followed by updateKeyVisibility, so the second
 * overrides the renewal and key-status panels chosen by the first, while only the first sets the
 * expired panel. Tapping the card opens KeyListActivity with the household.
 */
package com.dorlelia.mytown.ui.household;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.ui.key.KeyListActivity;
import com.dorlelia.mytown.databinding.ModelDetailBinding;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Key2;

import java.util.UUID;

public class HouseholdFragment extends Fragment {

    private Context context;

    private Household household;

    /**
     * Compared with each key's UUID to find the key whose expiry drives the expired panel outside
     * subscription mode.
     */
    private UUID householdId;
    private String title;

    private ModelDetailBinding binding;

    public Household getHousehold() {
        return household;
    }

    public ModelDetailBinding getBinding() {
        return binding;
    }

    public void initialize(Context context, UUID householdId, String title) {
        this.context = context;
        this.householdId = householdId;
        this.title = title;
    }

    /**
     * Must be set before onCreateView; otherwise the card is returned unbound.
     */
    public void setHousehold(Household household) {
        this.household = household;
    }

    /**
     * For a type-two-contract town with an active subscription, the household's own expiry shows
     * or hides the expired and key-status panels together. Otherwise, only the key matching
     * householdId decides the expired panel.
     */
    private void updateAccessVisibility() {

        // 구독주차 서비스 사용중이거나 사용했을 때
        if (household.getTown().isTypeTwoContract() && household.isSubscribed()) {

            if (household.isExpired()) {
                // 구독 만료 VIEW 설정
                binding.renewalView.setVisibility(View.GONE);
                binding.keyStatusView.setVisibility(View.VISIBLE);
                binding.expiredView.setVisibility(View.VISIBLE);

            } else {
                binding.renewalView.setVisibility(View.GONE);
                binding.keyStatusView.setVisibility(View.GONE);
                binding.expiredView.setVisibility(View.GONE);
            }
        } else {

            // If no key matches, the expired panel keeps its layout default.
            for (Key2 key : household.getKeys()) {
                if (key.getUuid().equals(householdId)) {
                    binding.expiredView.setVisibility(key.isExpired() ? View.VISIBLE : View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * A subscribed type-two household shows the key-status panel unless its active key exists, is
     * unpaid and has no duplicate subscription. Otherwise the keys are scanned in order.
     */
    private void updateKeyVisibility() {

        // Case 1 : 구독 서비스 체크
        if (household.getTown().isTypeTwoContract() && household.isSubscribed()) {

            // Head Key 체크
            Key2 headKey = household.getActiveKey();

            // Head Key 는 존재하나 구독하지 않았을 때
            if (headKey != null && !headKey.isPaid() && !household.isDuplicateSubscribed()) {

                binding.renewalView.setVisibility(View.GONE);
                binding.keyStatusView.setVisibility(View.GONE);

            } else {
                // 구독 중이거나 구독 만료 일 때

                binding.renewalView.setVisibility(View.GONE);
                binding.keyStatusView.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Case 2 : 스캔 서비스 체크
        // 상태값이 있는 KEY 가 하나라도 있으면 keyStatusView 만 표시
        // 구독만료 30일 전부터 리뉴얼  화면 표시
        for (Key2 key : household.getKeys()) {

            // 키 업데이트 상태
            if (key.getStatus() != 0) {
                // The first key with a non-zero status wins and the scan stops, so later keys are
                // never checked.
                binding.renewalView.setVisibility(View.GONE);
                binding.keyStatusView.setVisibility(View.VISIBLE);
                return;
            }

            // 구독중이 아닌 유저이면서 갱신 30일 전팝업 표시
            if (!key.isSubscribed() && key.getRemainingDays() < 31) {
                // Shown when an unsubscribed key has 30 or fewer days left: 30 shows it, 31 does
                // not. Only a later key with a non-zero status hides it again.
                binding.renewalView.setVisibility(View.VISIBLE);
                binding.keyStatusView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes the whole household to KeyListActivity as an extra and starts it without animation
     * through the stored context.
     */
    private void openKeyList(View view) {
        Intent intent = new Intent(getActivity(), KeyListActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419453670885520916L), household);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    private void setupView() {
        // 사이즈 설정
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int s = (int) (w * 0.66);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(s, s);
        binding.root.setLayoutParams(layoutParams);

        // VIEW 설정
        updateAccessVisibility();

        // VIEW2 설정(스캔 주차)
        updateKeyVisibility();

        // The click handler is attached only after both visibility passes, and only when a
        // household was bound.
        binding.root.setOnClickListener(this::openKeyList);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // 레이아웃 생성
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_household,
                        container,
                        false);

        if (household == null) {
            return binding.getRoot();
        }
        binding.setModel(household);
        binding.setLabel(title);

        setupView();

        return binding.getRoot();
    }
}
