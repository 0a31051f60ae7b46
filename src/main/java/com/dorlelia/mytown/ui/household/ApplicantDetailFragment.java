/*
 * Shows one applicant as a square card whose side is two-thirds of the screen width, and opens the
 * applicant's detail screen when its title is tapped. The owner must call initialize with a
 * context and an applicant before the view is created. onCreateView binds the applicant to the
 * inflated layout, and openApplicantDetail later reuses both stored values.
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
import com.dorlelia.mytown.ui.applicant.ApplicantDetailActivity;
import com.dorlelia.mytown.databinding.ModelItemBinding;
import com.veldadex.mytown.cloud.model.Applicant;

public class ApplicantDetailFragment extends Fragment {

    private Context context;

    private Applicant applicant;

    private ModelItemBinding binding;

    /**
     * Sends the bound applicant to ApplicantDetailActivity as an intent extra and suppresses the
     * transition animation. It starts the activity through the context stored by initialize.
     */
    private void openApplicantDetail(View view) {
        Intent intent = new Intent(getActivity(), ApplicantDetailActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419455934333285908L), applicant);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public void initialize(Context context, Applicant applicant) {
        this.context = context;
        this.applicant = applicant;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.layout_applicant,
                        container,
                        false);

        // With no applicant, the layout is returned unbound and unsized, and it has no click
        // handler.
        if (applicant == null) {
            return binding.getRoot();
        }
        binding.setModel(applicant);

        // 사이즈 설정
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // This is the square's side in pixels, truncated: a screen 1080 px wide gives 712.
        int s = (int) (w * 0.66);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(s, s);
        binding.root.setLayoutParams(layoutParams);

        binding.titleTv.setOnClickListener(this::openApplicantDetail);
        return binding.getRoot();
    }
}
