/*
 * Shows pending visit requests and runs the allow, deny, reschedule and appointment actions on
 * them. Each onResume syncs visits through the repository on the io scheduler. refreshList then
 * splits the repository's visits into pending ones and per-contact groups of finished or active
 * ones. It hands both to the adapter and updates the loading, empty and failed flags bound to the
 * layout. Adapter actions open dialogs: allow and deny call the cloud client, resync and refresh,
 * with HTTP failures from allow mapped to dialogs or toasts. Tapping a finished or active group
 * opens VisitIssueCompleteActivity with that contact's visits, and the expand and collapse
 * listeners keep at most one group open.
 */
package com.dorlelia.mytown.ui.visit.issue;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.databinding.VisitIssueManageBinding;
import com.dorlelia.mytown.ui.dialog.SmsDialog;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.veldadex.mytown.cloud.model.Contact;
import com.veldadex.mytown.cloud.model.Option;
import com.veldadex.mytown.cloud.model.Visit;

import io.reactivex.Completable;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Activity to manage ongoing Visit requests.
 *
 * It lists the Visit requests and lets the user allow or deny a request,
 * pick another date and time for it, or set an appointment.
 */
public class VisitIssueManageActivity extends DaggerAppCompatActivity implements VisitIssueActionListener {

    /**
     * The injected fields are package-private so that VisitIssueManageActivityInjector in this
     * package can assign them.
     */
    @Inject
    Context context;

    @Inject
    Gson gson;

    /**
     * Source for syncing visits, reading finished and whole visit lists, and listing households
     * for the appointment dialog.
     */
    @Inject
    BackupManager visitRepository;

    @Inject
    CloudSession api;

    @Inject
    AppPreferences preferences;

    private VisitIssueManageBinding binding;
    private VisitIssueListAdapter adapter;
    /**
     * The three flags are bound to the layout in onCreate and toggled by the load, refresh and
     * error paths.
     */
    private ObservableBoolean loading;
    private ObservableBoolean failed;
    private ObservableBoolean emptyState;

    /**
     * Holds every running subscription so that onDestroy can dispose of them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Pending visits; rebuilt by groupVisits on every refresh.
     */
    private List<Visit> visitList;
    /**
     * Finished or active visits keyed by contact; grouping relies on Contact's equals and
     * hashCode.
     */
    private Map<Contact, List<Visit>> groupedVisits;

    /**
     * Compared with the code read from a 409 error body; only HOUSEHOLD_CONFLICT_CODE selects the
     * household message, and any other value shows the visit conflict message.
     */
    private final int HOUSEHOLD_CONFLICT_CODE = 4091;
    private final int VISIT_CONFLICT_CODE = 4092;

    /**
     * Position of the single expanded group, or -1 when none is open.
     */
    private int expandedGroup = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.layout_visit_issue_manage);
        // The layout is set before this check, but on a null intent the activity finishes before
        // creating the flags, adapter or disposables.
        if (getIntent() == null) {
            Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        visitList = new LinkedList<>();
        groupedVisits = new HashMap<>();

        loading = new ObservableBoolean(true);
        failed = new ObservableBoolean(false);
        emptyState = new ObservableBoolean(false);

        binding.setFirstFlag(loading);
        binding.setThirdFlag(failed);
        binding.setSecondFlag(emptyState);

        disposables = new io.reactivex.disposables.CompositeDisposable();

        adapter = new VisitIssueListAdapter(getLayoutInflater(), this);
        binding.listView.setAdapter(adapter);
        // A group click, expand and collapse each route to the handlers further down.
        binding.listView.setOnGroupClickListener(this::onGroupClick);
        binding.listView.setOnGroupExpandListener(this::onGroupExpanded);
        binding.listView.setOnGroupCollapseListener(this::onGroupCollapsed);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing pending subscriptions stops their callbacks from touching the views of a
        // destroyed activity.
        disposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, for example back from the complete screen, so the
        // list is resynced each time and any earlier failure state is cleared.
        failed.set(false);
        loading.set(true);
        // The sync runs on the io scheduler and its result is delivered on the main thread,
        // because refreshList and handleRefreshError touch views.
        disposables.add(visitRepository.syncVisits()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(this::refreshList,
                        this::handleRefreshError));
    }

    /**
     * Unfinished visits from the finished list go to visitList, and finished ones are grouped by
     * contact. From the whole list, active or finished visits are grouped and the rest are treated
     * as pending.
     */
    private void groupVisits() {
        visitList.clear();
        groupedVisits.clear();

        List<Visit> finishedVisits = visitRepository.getFinishedVisits();
        for (Visit visit : finishedVisits) {
            if (!visit.isFinished()) {
                // Visits here are not yet finished. Just group it with other unfinished visits.
                visitList.add(visit);
            } else if (groupedVisits.containsKey(visit.getContact())) {
                groupedVisits.get(visit.getContact()).add(visit);
            } else {
                List<Visit> list = new LinkedList<>();
                list.add(visit);
                groupedVisits.put(visit.getContact(), list);
            }
        }

        // Visits appended here join any group already created for the same contact from the
        // finished list.
        List<Visit> visits = visitRepository.getWholeVisits();
        for (Visit visit : visits) {
            if (visit.isActive() || visit.isFinished()) {
                if (groupedVisits.containsKey(visit.getContact())) {
                    groupedVisits.get(visit.getContact()).add(visit);
                } else {
                    List<Visit> list = new LinkedList<>();
                    list.add(visit);
                    groupedVisits.put(visit.getContact(), list);
                }
            } else {
                visitList.add(visit);
            }
        }
    }

    /**
     * 402 opens the household-expired dialog and 404 the SMS dialog. 406 opens the unsupported
     * dialog, and 409 picks a conflict message from the body's code. Any other status shows a
     * generic visit error, network IOExceptions get a network toast, and everything else a general
     * one.
     */
    private void handleError(Throwable error) throws IOException {
        if (error instanceof HttpException) {
            HttpException he = (HttpException) error;
            switch (he.code()) {
                case 402:
                    showHouseholdExpiredDialog();
                    break;
                case 404:
                    showSmsDialog(null);
                    break;
                case 406:
                    // Show the unsupported dialog.
                    showUnsupportDialog();
                    break;
                case 409:
                    int errorCode = readErrorCode(he.response());
                    Toast.makeText(context, errorCode == HOUSEHOLD_CONFLICT_CODE ?
                                    R.string.visit_issue_error_conflict_household : R.string.visit_issue_error_conflict_visit,
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, R.string.visit_issue_error_message, Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (error instanceof IOException) {
            Toast.makeText(context, R.string.notification_error_network,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    private int readErrorCode(Response<?> response) throws IOException {
        // Reads the error body once as a string, parses it into a JsonObject and returns the
        // integer stored under the resolved key name.
        String json = response.errorBody().string();
        JsonObject errObj = gson.fromJson(json, JsonObject.class);
        return errObj.get(app.ble.scan.StringTable.resolveName(1419433471654327828L)).getAsInt();
    }

    private void refreshList() {
        groupVisits();
        adapter.setVisits(visitList, groupedVisits);
        // The loop bound is the pending count plus the contact count, which matches the adapter's
        // group count because setVisits adds one row per contact.
        for (int i = 0; i < (visitList.size() + groupedVisits.size()); i++) {
            binding.listView.collapseGroup(i);
        }
        expandedGroup = -1;

        // The empty state shows only when there are neither pending visits nor grouped ones.
        emptyState.set(visitList.isEmpty() && groupedVisits.isEmpty());
        loading.set(false);
    }

    private boolean onGroupClick(ExpandableListView parent,
                                           View v,
                                           int groupPosition,
                                           long id) {
        Visit visit = adapter.getGroup(groupPosition);
        // Finished or active groups open the complete screen with the contact's full list as a
        // Serializable extra; they have no children, so returning false leaves nothing to expand.
        if (visit.isFinished() || visit.isActive()) {
            Intent intent = new Intent(VisitIssueManageActivity.this, VisitIssueCompleteActivity.class);
            intent.putExtra(app.ble.scan.StringTable.resolveName(1419432951963285012L), (Serializable) groupedVisits.get(visit.getContact()));
            startActivity(intent);
            return false;
        }

        // Can expand and collapse visits without any problem.
        return false;
    }

    private void onGroupExpanded(int groupPosition) {
        // We only allow one issue to be expanded at a time.
        if (expandedGroup != -1) {
            // Collapsing the old group calls onGroupCollapsed, which resets expandedGroup to -1
            // before the next line records the new one; e.g. with group 2 open, expanding 5
            // collapses 2 and stores 5.
            binding.listView.collapseGroup(expandedGroup);
        }
        expandedGroup = groupPosition;
    }

    private void onGroupCollapsed(int groupPosition) {
        // We only allow one issue to be expanded at a time.
        if (expandedGroup == groupPosition) expandedGroup = -1;
    }

    private void handleRefreshError(Throwable error) {
        // A refresh failure marks the screen as failed and hides the loading indicator before
        // showing a toast.
        failed.set(true);
        loading.set(false);

        if (error instanceof IOException) {
            Toast.makeText(this, R.string.notification_error_network, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendSmsInvitation(Option phoneNumber) {
        // The text is a stored preference string followed by the sms_text resource; the recipient
        // extra is the Option's value, i.e. the contact phone.
        String message = preferences.getStringValue(app.ble.scan.StringTable.resolveName(1419452816187029012L)) +
                getResources().getString(R.string.sms_text);

        Intent smsIntent = new Intent(app.ble.scan.StringTable.resolveName(1419433415819752980L));
        smsIntent.setData(Uri.parse(app.ble.scan.StringTable.resolveName(1419433299855635988L)));
        smsIntent.setType(app.ble.scan.StringTable.resolveName(1419433269790864916L));
        smsIntent.putExtra(app.ble.scan.StringTable.resolveName(1419433166711649812L), phoneNumber.getValue());
        smsIntent.putExtra(app.ble.scan.StringTable.resolveName(1419433132351911444L), message);

        try {
            startActivity(smsIntent);
            // The activity closes only after the SMS app starts; if no app can handle the intent,
            // it logs, shows a toast and stays open.
            finish();
        } catch (ActivityNotFoundException ex) {
            timber.log.Timber.e(ex, app.ble.scan.StringTable.resolveName(1419433093697205780L));
            Toast.makeText(this, R.string.cannot_send_sms, Toast.LENGTH_SHORT).show();
        }
    }

    private void onVisitActionDone() {
        // refreshList also clears the loading flag.
        refreshList();
        loading.set(false);
    }

    private void onVisitActionError(Throwable error) throws IOException {
        timber.log.Timber.e(error, app.ble.scan.StringTable.resolveName(1419433033567663636L));
        loading.set(false);
        // The error is logged before handleError maps it to a dialog or toast.
        handleError(error);
    }

    private Completable handleAllowResponse(Response<Void> response) {
        // Success and 404 both show a toast and continue to a resync; any other status throws
        // HttpException, which flatMapCompletable turns into an error for onVisitActionError.
        if (response.isSuccessful()) {
            Toast.makeText(context, R.string.visit_issue_complete,
                    Toast.LENGTH_SHORT).show();
        } else if (response.code() == 404) {
            Toast.makeText(context, R.string.visit_not_found,
                    Toast.LENGTH_SHORT).show();
        } else {
            throw new HttpException(response);
        }
        return visitRepository.syncVisits().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private void allowVisit(Visit visit) {
        // Results are observed on the main thread before flatMapCompletable because
        // handleAllowResponse shows toasts; the second observeOn brings completion back from the
        // io-scheduled resync.
        disposables.add(api.getCloudClient().updateVisit(
                visit.getId().toString(),
                visit.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .flatMapCompletable(response -> handleAllowResponse(response))
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(this::onVisitActionDone,
                        this::onVisitActionError));
    }

    private void showUnsupportDialog() {
        VisitUnsupportDialog dialog = new VisitUnsupportDialog(this);
        dialog.setCancelable(false);
        // Every dialog here is non-cancelable, so it closes only through its own buttons.
        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag()).commit();
    }

    private void showDenyDialog(Visit visit) {
        VisitDenyDialog dialog = new VisitDenyDialog(this, visit);
        dialog.setCancelable(false);
        dialog.setListener(new VisitDenyDialog.VisitDenyListener() {

            private Completable onDeleteResponse(Response response) {
                // Only success and 404 show a toast; any other status silently proceeds to the
                // resync and refresh.
                if (response.isSuccessful()) {
                    Toast.makeText(context, R.string.visit_delete_complete, Toast.LENGTH_SHORT).show();
                } else if (response.code() == 404) {
                    Toast.makeText(context, R.string.visit_not_found, Toast.LENGTH_SHORT).show();
                }
                return visitRepository.syncVisits().subscribeOn(io.reactivex.schedulers.Schedulers.io());

            }

            private void onDeleteDone() {
                refreshList();
            }

            // Unlike the allow path, delete failures are not mapped by HTTP status, only split
            // into network and general errors.
            private void onDeleteError(Throwable error) {
                loading.set(false);
                if (error instanceof IOException) {
                    Toast.makeText(context, R.string.notification_error_network,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The loading flag is cleared by refreshList on success or by onDeleteError on
                // failure.
                loading.set(true);
                disposables.add(api.getCloudClient()
                        .deleteVisit(visit.getId().toString())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                        .flatMapCompletable(response -> onDeleteResponse(response))
                        .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                        .subscribe(this::onDeleteDone,
                                this::onDeleteError));
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag()).commit();
    }

    private void showDateTimeDialog(Visit visit) {
        // No listener is attached to this dialog here; it receives only the activity and the
        // visit.
        VisitDateTimeDialog dialog = new VisitDateTimeDialog(this, visit);
        dialog.setCancelable(false);

        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag()).commit();
    }

    private void showAppointmentDialog(Visit visit) {
        // The appointment dialog is given the repository's households along with the visit.
        VisitIssueAptDialog dialog = new VisitIssueAptDialog(this, visit,
                visitRepository.getHouseholds());
        dialog.setCancelable(false);
        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag()).commit();
    }

    private void showAllowDialog(Visit visit) {
        VisitAllowDialog dialog = new VisitAllowDialog(this, visit);
        dialog.setCancelable(false);
        dialog.setListener(new VisitAllowDialog.VisitAllowListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Shows loading before the network call; onVisitActionDone or onVisitActionError
                // clears it.
                loading.set(true);
                allowVisit(visit);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag()).commit();
    }

    /**
     * Closes this activity.
     *
     * @param view button that invoked the function.
     */
    public void goBack(View view) {
        finish();
    }

    @Override
    public void onAllow(Visit visit) {
        // A visit without a household cannot be allowed; the user gets a toast and no dialog
        // opens.
        if (visit.getHousehold() == null) {
            Toast.makeText(context, R.string.visit_issue_empty_household_message,
                    Toast.LENGTH_SHORT).show();
        } else {
            showAllowDialog(visit);
        }
    }

    @Override
    public void onDeny(Visit visit) {
        showDenyDialog(visit);
    }

    @Override
    public void onReschedule(Visit visit) {
        showDateTimeDialog(visit);
    }

    @Override
    public void onAppointment(Visit visit) {
        showAppointmentDialog(visit);
    }

    public void showHouseholdExpiredDialog() {
        VisitHouseholdExpiredDialog dialog = new VisitHouseholdExpiredDialog(this);
        dialog.setCancelable(false);
        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag()).commit();
    }

    public void showSmsDialog(Visit visit) {
        // Wraps the contact's name and phone into an Option shown by the SMS dialog.
        Option phoneNumber = new Option(visit.getContact().getName(),
                visit.getContact().getPhone());

        SmsDialog dialog = new SmsDialog(this, phoneNumber);
        dialog.setCancelable(false);
        dialog.setListener(new SmsDialog.SmsListener() {
            @Override
            public void onPrimary() {
                // The primary button only closes the dialog, while the secondary one also sends
                // the invitation.
                dialog.dismiss();
            }

            @Override
            public void onSecondary() {
                dialog.dismiss();
                sendSmsInvitation(phoneNumber);
            }
        });

        getSupportFragmentManager().beginTransaction()
                .add(dialog, dialog.getTag()).commit();
    }
}
