/*
 * One carousel page for a single visit. It binds the visit and an editing flag into its layout and
 * forwards taps on the container to the VisitCardListener. The adapter sets the card, the listener
 * and editing before the page is shown.
 */
package com.dorlelia.mytown.ui.visit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.VisitCardBaseBinding;
import com.veldadex.mytown.cloud.model.Visit;

public class VisitCardFragment extends Fragment {
    private ObservableBoolean editing;
    private VisitCardListener listener;
    private Visit card;
    private VisitCardBaseBinding binding;

    /**
     * The flag exists from construction, so setEditing works before onCreateView. The binding
     * holds this same object, so later set calls update the shown view.
     */
    public VisitCardFragment() {
        editing = new ObservableBoolean(false);
    }
    private void onCardTapped(View view) {
        // Passes the stored visit up to the listener, which VisitActivity uses to open the delete
        // dialog.
        listener.onCardClick(card);
    }
    public void setEditing(boolean editing) {
        this.editing.set(editing);
    }
    public void setCard(Visit visit) {
        this.card = visit;
    }
    public void setListener(VisitCardListener listener) {
        this.listener = listener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_visit_card, container, false);
        // setCard must have run before the view is created, or the layout binds null.
        binding.setProfile(card);
        binding.setHandler(editing);
        binding.container.setOnClickListener(view -> onCardTapped(view));
        return binding.getRoot();
    }
}
