/*
 * Feeds an ExpandableListView with one group row per visit and at most one child row of action
 * buttons under it. setVisits builds the row order: unfinished visits, priority ones first and
 * then regular ones, each sorted by start date and then start time, followed by one representative
 * visit per contact from the grouped map, in contact name order. Finished or active visits get no
 * child row. Every other visit gets one child, whose four click targets forward the visit to the
 * VisitIssueActionListener. Row views are recycled by keeping their data binding in the root
 * view's tag.
 */
package com.dorlelia.mytown.ui.visit.issue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.ListItemBaseBinding;
import com.dorlelia.mytown.databinding.VisitBaseBinding;
import com.veldadex.mytown.cloud.model.Contact;
import com.veldadex.mytown.cloud.model.Visit;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A specified adapter to handle Visit events that are processed under VisitIssueManageActivity.
 */
public class VisitIssueListAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private List<Visit> visits;
    /**
     * Holds the caller's grouped map entries; putAll copies the entries, but the per-contact lists
     * are shared with the caller.
     */
    private Map<Contact, List<Visit>> visitsByIssue;

    /**
     * Receives the four actions raised from child rows.
     */
    private VisitIssueActionListener listener;

    /**
     * Creates an ExpandableListAdapter specifically designed to handle Visit issue events.
     *
     * @param inflater inflater from the specific activity.
     * @param listener listener to catch Visit action events.
     */
    public VisitIssueListAdapter(LayoutInflater inflater, VisitIssueActionListener listener) {
        this.inflater = inflater;
        this.visits = new LinkedList<>();
        this.visitsByIssue = new HashMap<>();
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        // The group count equals the size of the flattened list built in setVisits, including one
        // row per contact group.
        return visits.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // If the visit is active or already done, it should not have any child.
        Visit visit = visits.get(groupPosition);
        // Zero or one child: a finished or active visit has no actions to offer, while a pending
        // visit gets exactly one action row.
        return visit.isFinished() || visit.isActive() ? 0 : 1;
    }

    @Override
    public Visit getGroup(int groupPosition) {
        return visits.get(groupPosition);
    }

    @Override
    public Visit getChild(int groupPosition, int childPosition) {
        Visit visit = visits.get(groupPosition);
        // Mirrors getChildrenCount, so it returns null for groups that have no child row.
        return visit.isFinished() || visit.isActive() ? null : visit;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they stop matching a visit once setVisits reorders the list;
        // this is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        VisitBaseBinding binding;
        // On first inflation the binding is stored as the root's tag; a recycled convertView hands
        // that same binding back.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_visit_issue_parent, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (VisitBaseBinding) convertView.getTag();
        }

        binding.setVisit(visits.get(groupPosition));
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ListItemBaseBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_visit_issue_child, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ListItemBaseBinding) convertView.getTag();
        }

        Visit visit = visits.get(groupPosition);
        // Splits the contact phone at characters 3 and 7, e.g. "5551234567" becomes
        // "555-123-4567"; the phone must have at least 7 characters or substring throws.
        binding.rightText.setText(String.format("%s-%s-%s",
                visit.getContact().getPhone().substring(0, 3),
                visit.getContact().getPhone().substring(3, 7),
                visit.getContact().getPhone().substring(7)));
        // Click listeners are set again on every bind, so a recycled row always acts on its
        // current group's visit: subtitle → appointment, title → allow, center → deny, content
        // frame → reschedule.
        binding.subtitleText.setOnClickListener(view -> onAppointmentClick(visit, view));
        binding.titleText.setOnClickListener(view -> onAllowClick(visit, view));
        binding.centerText.setOnClickListener(view -> onDenyClick(visit, view));
        binding.contentFrame.setOnClickListener(view -> onRescheduleClick(visit, view));
        binding.setModel(visit);

        return binding.getRoot();
    }

    private void onAppointmentClick(Visit visit, View view) {
        listener.onAppointment(visit);
    }

    private void onAllowClick(Visit visit, View view) {
        listener.onAllow(visit);
    }

    private void onDenyClick(Visit visit, View view) {
        listener.onDeny(visit);
    }

    private void onRescheduleClick(Visit visit, View view) {
        listener.onReschedule(visit);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as a whole; only their individual views react to clicks.
        return false;
    }

    /**
     * Simple utility function to update the list of visit requests.
     *
     * @param events list of visit requests.
     * @param visitsByIssue visit requests grouped by contact.
     */
    public void setVisits(List<Visit> events, Map<Contact, List<Visit>> visitsByIssue) {
        // Clear out the collection.
        visits.clear();
        // Both collections are rebuilt from scratch, so nothing from an earlier call survives.
        this.visitsByIssue.clear();

        List<Visit> priority = new LinkedList<>();
        List<Visit> regular = new LinkedList<>();

        // Splits the visits so that every priority visit is listed ahead of every regular one.
        for (Visit visit : events) {
            if (visit.isPriority()) {
                priority.add(visit);
            } else {
                regular.add(visit);
            }
        }

        // Orders by start date and, on the same date, by start time; e.g. a visit on the 1st at
        // 15:00 comes before one on the 2nd at 10:00.
        Collections.sort(priority, (visit1, visit2) -> {
            if (!visit1.getStartDate().isEqual(visit2.getStartDate())) {
                return visit1.getStartDate().isAfter(visit2.getStartDate()) ? 1 : -1;
            } else {
                return visit1.getStartTime().compareTo(visit2.getStartTime());
            }
        });

        Collections.sort(regular, (visit1, visit2) -> {
            if (!visit1.getStartDate().isEqual(visit2.getStartDate())) {
                return visit1.getStartDate().isAfter(visit2.getStartDate()) ? 1 : -1;
            } else {
                return visit1.getStartTime().compareTo(visit2.getStartTime());
            }
        });

        visits.addAll(priority);
        visits.addAll(regular);

        this.visitsByIssue.putAll(visitsByIssue);

        List<Contact> contacts = new LinkedList<>(this.visitsByIssue.keySet());
        // Contact groups come after all unfinished visits, in ascending name order.
        Collections.sort(contacts, (contact1, contact2) -> contact1.getName().compareTo(contact2.getName()));

        for (Contact contact : contacts) {
            // Each group is shown by the first visit in its list, so every list in the map must be
            // non-empty.
            visits.add(this.visitsByIssue.get(contact).get(0));
        }

        // Tells the list view to re-query counts and rebind the rows.
        notifyDataSetChanged();
    }
}
