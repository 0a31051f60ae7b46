/*
 * Shows the add-household card, a square two-thirds of the screen width with its label in a cached
 * typeface. Tapping anywhere on the card opens ApplicantAddActivity. onCreateView inflates the
 * layout and then setupView sizes and wires it.
 */
package com.dorlelia.mytown.ui.household;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.ui.applicant.ApplicantAddActivity;
import com.dorlelia.mytown.databinding.AddHouseholdBinding;

public class HouseholdAddFragment extends Fragment {

    // 가구 추가
    private AddHouseholdBinding binding;

    /**
     * Opens ApplicantAddActivity from the host activity without extras.
     */
    private void openApplicantAdd(View view) {
        Intent intent = new Intent(getActivity(), ApplicantAddActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Needs binding, so it runs only after inflation in onCreateView. The card side is 0.66 of the
     * screen width, e.g. 720 px gives 475.
     */
    private void setupView() {
        // 사이즈 조절
        int w = getContext().getResources().getDisplayMetrics().widthPixels;
        int s = (int) (w * 0.66);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(s, s);
        binding.root.setLayoutParams(layoutParams);

        // 추가
        final Typeface typeface = FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419453713835193876L));
        // The typeface comes from FontCache under a name resolved from the string table.
        binding.addHouseholdTv.setTypeface(typeface);

        // 가구 추가 페이지
        binding.root.setOnClickListener(this::openApplicantAdd);
    }

    /**
     * Adds nothing to the default resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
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
                        R.layout.layout_add_household,
                        container,
                        false);

        setupView();

        return binding.getRoot();
    }
}
