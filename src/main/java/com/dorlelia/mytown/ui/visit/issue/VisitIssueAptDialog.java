/*
 * Lets the user pick which household a visit belongs to from a sorted list, and updates the Visit
 * each time a row is tapped. The constructor copies and sorts the households, selects the first
 * one and assigns it to the visit. onItemSelected moves that single selection and reassigns the
 * household, and onDestroy clears every selection flag. The Household objects are the caller's
 * own, so their select state is shared until this dialog is destroyed. Both buttons only dismiss,
 * because the choice has already been written to the visit.
 */
package com.dorlelia.mytown.ui.visit.issue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.ContentListBinding;
import com.dorlelia.mytown.databinding.HouseholdBaseBinding;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Town;
import com.veldadex.mytown.cloud.model.Visit;

import timber.log.Timber;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class VisitIssueAptDialog extends DialogFragment {
  private Activity activity;
  private AlertDialog dialog;
  private ContentListBinding binding;
  private LayoutInflater inflater;
  private List<Household> appointments;
  private Visit visit;
  /**
   * Index of the selected row. It starts at 0 to match the household preselected in the
   * constructor.
   */
  private int selectedIndex = 0;

  public VisitIssueAptDialog() {}

  public VisitIssueAptDialog(Activity activity, Visit entry, List<Household> collection) {
    this.activity = activity;
    this.visit = entry;
    // Copying the list leaves the caller's list order untouched, while the Household objects
    // themselves stay shared.
    appointments = new LinkedList<>(collection);
    // Sorts by town name, then building, then room; equal towns skip the name comparison. The
    // collection must contain at least one household, because get(0) follows.
    Collections.sort(appointments, (o1, o2) -> {

      Town k1 = o1.getTown();
      Town k2 = o2.getTown();

      if(!k1.equals(k2)) {
        return k1.getName().compareTo(k2.getName());
      } else {
        if(o1.getBuilding().equals(o2.getBuilding())) {
          return o1.getRoom().compareTo(o2.getRoom());
        } else {
          return o1.getBuilding().compareTo(o2.getBuilding());
        }
      }
    });
    appointments.get(0).select();
    entry.setHousehold(appointments.get(0));
  }

  private void onItemSelected(AdapterView parent, View view, int position, long id){
    // Tapping the row that is already selected changes nothing.
    if(selectedIndex == position) {
      return;
    }
    // The old row is unselected before the new one is selected, so only one household is selected
    // at a time.
    appointments.get(selectedIndex).unselect();
    Household selectedAppointment = appointments.get(position);
    selectedAppointment.select();
    visit.setHousehold(selectedAppointment);
    selectedIndex = position;
  }

  private void onCancelClick(View view) {
    dialog.dismiss();
  }

  private void onCloseClick(View view) {
    dialog.dismiss();
  }

  private class AppointmentAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return appointments.size();
    }

    @Override
    public Household getItem(int position) {
      return appointments.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
      HouseholdBaseBinding binding;
      if (view == null) {
        // Each row is inflated once and its binding is kept in the view tag, so a recycled view
        // only rebinds the household.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_dialog_visit_apt, parent, false);
        view = binding.getRoot();
        view.setTag(binding);
      } else {
        binding = (HouseholdBaseBinding) view.getTag();
      }
      binding.setHousehold(appointments.get(position));
      return view;
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // A recreated instance has no visit or list, so it returns an empty dialog.
    if(activity == null) {
      Timber.i("Dialog Restored");
      dialog = new AlertDialog.Builder(getActivity()).create();
      return dialog;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    inflater = activity.getLayoutInflater();
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_visit_apt, null, false);
    binding.listView.setAdapter(new AppointmentAdapter());
    binding.listView.setOnItemClickListener(this::onItemSelected);
    binding.titleTv.setOnClickListener(this::onCancelClick);
    binding.emptyTv.setOnClickListener(this::onCloseClick);
    builder.setView(binding.getRoot());
    dialog = builder.create();
    return dialog;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // 복원된 다이얼로그에는 목록이 없음
    if(appointments == null) {
      return;
    }
    // Clears the flag on every household so the selection made here does not stay on the shared
    // objects.
    for(Household appointment : appointments) {
      appointment.unselect();
    }
  }
}
