/*
 * Runs the visit request as two steps in one container: pick a contact, then pick the date and
 * hours. Choosing a contact stores it and swaps in the date step; pressing back on that step
 * returns to the contact list with the choice restored. The request button checks the times from
 * the date step, builds a Visit for the chosen contact and shows a confirmation dialog. Confirming
 * sends the Visit through the cloud client on an IO thread. The reply is handled on the main
 * thread: success finishes the activity, and failures clear the loading state and show a message
 * or the unknown-user dialog.
 */
package com.dorlelia.mytown.ui.visit.request;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.databinding.ExpandableBinding;
import com.veldadex.mytown.cloud.model.Option;
import com.veldadex.mytown.cloud.model.Visit;

import app.ble.scan.StringTable;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.HttpException;
import retrofit2.Response;

public class VisitRequestActivity extends DaggerAppCompatActivity implements HasSupportFragmentInjector {

    private ExpandableBinding binding;
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * VisitRequestActivityInjector fills these package-private fields. showFragment is only ever
     * passed the two injected fragment instances, so each step reuses the same fragment every time
     * it is shown.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    CloudSession visitService;

    AppPreferences sessionManager;

    VisitContactFragment contactFragment;

    VisitDatetimeFragment datetimeFragment;

    private Option selectedContact;
    /**
     * Kept here because the contact fragment is replaced while the date step is shown;
     * onBackPressed hands these back to it.
     */
    private int selectedPosition = -1;

    private void showFragment(Fragment fragment) {
        // Step 0 is the contact list, and any other fragment is step 1.
        binding.setStep(!(fragment instanceof VisitContactFragment) ? 1 : 0);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.visit_request_fragment_container, fragment)
                .commit();
    }

    /**
     * Takes the first fragment the manager holds; onBackPressed treats it as the visible step.
     */
    private Fragment currentFragment() {
        return getSupportFragmentManager().getFragments().get(0);
    }

    private void onContactSelected(Option contact, int position) {
        selectedContact = contact;
        selectedPosition = position;
        showFragment(datetimeFragment);
    }

    /**
     * The View parameter lets this method serve as a click handler; it only finishes the activity.
     */
    public void goBack(View view) {
        finish();
    }

    public void showVisitRequestDialog(final Visit visit) {
        final VisitRequestDialog dialog = new VisitRequestDialog(this, visit);
        dialog.setCancelable(false);
        dialog.setListener(new VisitRequestDialog.VisitRequestDialogListener() {
            private void handleResponse(Response visit) {
                // Only a successful reply finishes the activity. Loading is not cleared on this
                // path because the screen is closing.
                if (visit.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), R.string.visit_request_complete, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    throw new HttpException(visit); // Let error handler process error
                }
            }

            private void handleError(Throwable error) {
                timber.log.Timber.e(error, StringTable.resolveName(1419432251883615764L));

                // Loading is cleared on every failure path so that the screen can be used again.
                binding.setLoading(false);

                if (error instanceof HttpException) {
                    int code = ((HttpException) error).code();
                    // A 400 or 404 reply opens the unknown-user dialog instead of showing a toast.
                    if (code == 400 || code == 404) {
                        showUnknownUserDialog();
                        return;
                    }
                    else {
                        Toast.makeText(getApplicationContext(), R.string.visit_request_error_message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For failures other than HTTP errors, an IOException gets the network message
                    // and anything else gets the generic failure message.
                    Toast.makeText(getApplicationContext(), error instanceof IOException ? R.string.notification_error_network : R.string.visit_request_fail_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();

                // The dialog is dismissed before loading is shown, and loading stays on while the
                // request runs.
                binding.setLoading(true);

                // The subscription is kept in disposables so that onDestroy can cancel it.
                disposables.add(visitService.getCloudClient()
                        .createVisit(visit.toRequest())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> handleResponse(response),
                                error -> handleError(error)
                        )
                );
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, dialog.getTag())
                .commitAllowingStateLoss();
    }

    public void showUnknownUserDialog() {
        final VisitUnknownUserDialog dialog = new VisitUnknownUserDialog(this);
        dialog.setCancelable(false);
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, dialog.getTag())
                .commitAllowingStateLoss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onBackPressed() {
        // Back on the date step returns to the contact list and hands over the stored contact and
        // position, so that contact is marked and scrolled to. On the contact step, back behaves
        // as usual.
        if (currentFragment() instanceof VisitDatetimeFragment) {
            contactFragment.setSelectedContact(selectedContact, selectedPosition);
            showFragment(contactFragment);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_visit_request);
        disposables = new io.reactivex.disposables.CompositeDisposable();

        // The listener must be set before the contact fragment builds its view, because the
        // adapter captures it at that point.
        contactFragment.setListener((contact, position) -> onContactSelected(contact, position));

        showFragment(contactFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any request still running, so its callbacks never reach the destroyed
        // activity.
        disposables.clear();
    }

    /**
     * Checks run in this order and stop at the first failure: a missing time, equal times, end
     * before start, end already past. Only the end is compared with the current time, so a start
     * in the past is accepted while the end is still ahead; at 10 AM, for example, a visit from 9
     * AM to 11 AM today passes.
     */
    public void request(View view) {
        DateTime currentTime = DateTime.now(DateTimeZone.forID(StringTable.resolveName(1419432161689302548L)));

        DateTime start = datetimeFragment.getStartDateTime();
        DateTime end = datetimeFragment.getEndDateTime();

        if (start == null || end == null) {
            Toast.makeText(this, R.string.visit_datetime_null_message, Toast.LENGTH_SHORT)
                    .show();
            return;

        } else if (end.isEqual(start)) {
            Toast.makeText(this, R.string.visit_datetime_equal_message, Toast.LENGTH_SHORT)
                    .show();
            return;

        } else if (end.isBefore(start)) {
            Toast.makeText(this, R.string.visit_datetime_end_earlier_than_start_message, Toast.LENGTH_SHORT)
                    .show();
            return;

        } else if (end.isBefore(currentTime)) {
            Toast.makeText(this, R.string.visit_datetime_end_earlier_than_now_message, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        Visit visit = new Visit(start, end);
        visit.setContact(selectedContact);

        showVisitRequestDialog(visit);
    }


}
