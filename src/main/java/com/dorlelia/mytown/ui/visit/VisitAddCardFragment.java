/*
 * Last page of the visit carousel: a button that opens VisitRequestActivity. While edit mode is
 * on, it shows a toast instead. The editing flag is pushed in by VisitCardPagerAdapter.setEditing.
 */
package com.dorlelia.mytown.ui.visit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.AbstractButtonBinding;
import com.dorlelia.mytown.ui.visit.request.VisitRequestActivity;

public class VisitAddCardFragment extends Fragment {
    private AbstractButtonBinding binding;
    private boolean editing;
    /**
     * Returns after the toast, so no request screen opens during editing.
     */
    private void onAddCardClick(View view) {
        if (editing) {
            Toast.makeText(getContext(), R.string.visit_editing_noti_message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), VisitRequestActivity.class);
        // Starts the activity through the fragment's context, so the fragment must be attached
        // when the button is tapped.
        getContext().startActivity(intent);
    }
    public void setEditing(boolean editing) {
        this.editing = editing;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_visit_add_card, container, false);
        binding.actionButton.setOnClickListener(view -> onAddCardClick(view));
        return binding.getRoot();
    }
}
