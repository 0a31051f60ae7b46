/*
 * Runs the two-step applicant registration screen. The town fragment collects the location choices
 * and the household fragment collects the representative's names and phone. This activity switches
 * between the two, confirms with a dialog and posts the applicant to the cloud client. Both
 * fragments report back through the ApplicantAddListener methods, so each gets this activity as
 * its listener before it is shown. The submit request runs on the io scheduler and its result
 * comes back on the main thread, where success finishes the activity and each kind of failure maps
 * to a dialog or a toast. Pending requests live in disposables and are cancelled in onDestroy.
 */
package com.dorlelia.mytown.ui.applicant;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.databinding.ApplicantAddGuideBinding;
import com.dorlelia.mytown.ui.applicant.dialog.ApplicantConflictDialog;
import com.dorlelia.mytown.ui.applicant.dialog.ApplicantNonContractDialog;
import com.dorlelia.mytown.ui.applicant.dialog.ApplicantRegisterDialog;
import com.dorlelia.mytown.ui.applicant.dialog.ApplicantUnsupportDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.veldadex.mytown.cloud.model.Applicant;

import dagger.android.support.DaggerAppCompatActivity;
import timber.log.Timber;

import java.io.IOException;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApplicantAddActivity extends DaggerAppCompatActivity implements ApplicantAddListener {

    /**
     * These package-private fields are assigned through ApplicantAddActivityInjector, not by the
     * constructor, so none of them can be used before super.onCreate has run.
     */
    Gson gson;
    CloudSession apiService;
    ApplicantTownFragment townFragment;
    ApplicantHouseholdFragment householdFragment;
    AppPreferences preferences;

    private io.reactivex.disposables.CompositeDisposable disposables;
    private ApplicantAddGuideBinding binding;

    // Error codes carried in the body of a 404 response
    private final int errorCodeNonContract;
    private final int errorCodeAddFail;
    private final int errorCodeUnsupported;

    /**
     * handleErrorCode compares against these fixed values; for example, a 404 whose body carries
     * 4043 opens the unsupported dialog.
     */
    public ApplicantAddActivity() {
        errorCodeNonContract = 4041;
        errorCodeAddFail = 4042;
        errorCodeUnsupported = 4043;
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.applicant_register_fragment_container, fragment)
                .commit();
    }

    /**
     * Assumes that the fragment in the container is first in the manager's list; onBackPressed
     * uses it to tell which step is showing.
     */
    private Fragment getCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        return fragments.get(0);
    }

    /**
     * Parses the whole error body as one JSON object and reads an integer field from it; an OkHttp
     * body stream can be read only once, so call this once per response.
     */
    private int parseErrorCode(Response response) {
        JsonObject error = gson.fromJson(response.errorBody().charStream(), JsonObject.class);
        return error.get(app.ble.scan.StringTable.resolveName(1419461835618350612L)).getAsInt();
    }

    /**
     * Codes other than 404, 409 and 403 fall through with no message; handleAddError has already
     * logged the error.
     */
    private void handleHttpError(HttpException exception) {
        switch (exception.code()) {
            case 404:
                handleErrorCode(parseErrorCode(exception.response()));
                break;

            case 409:
                showConflictDialog();
                break;

            case 403:
                Toast.makeText(getApplicationContext(), R.string.applicant_add_fail_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void handleErrorCode(int errorCode) {
        if (errorCode == errorCodeNonContract) {
            showNonContractDialog();
        } else if (errorCode == errorCodeAddFail) {
            Toast.makeText(this, R.string.applicant_add_fail_message, Toast.LENGTH_SHORT)
                    .show();
        } else if (errorCode == errorCodeUnsupported) {
            showUnsupportedDialog();
        } else {
            Toast.makeText(this, R.string.notification_error_server, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Persists the checkbox so that onCreate keeps the guide hidden on later launches once it has
     * been ticked.
     */
    private void onPrivacyCheckedChanged(CompoundButton buttonView, boolean checked) {
        preferences.setApplicantGuideChecked(checked);
    }

    /**
     * Hides the guide for this screen only; the saved preference is unchanged, so the guide
     * returns next time unless the checkbox was ticked.
     */
    private void hideTip(View view) {
        binding.guideLayout.setVisibility(View.GONE);
    }

    /**
     * A non-2xx response is thrown as HttpException; RxJava passes exceptions thrown from the
     * success consumer to the error consumer, so it ends up in handleAddError the same way as a
     * transport failure.
     */
    private void handleAddSuccess(Response response) {
        if (response.isSuccessful()) {
            binding.setShowGuide(false);
            Toast.makeText(getApplicationContext(), R.string.applicant_add_success_message, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * Resets showGuide first so the screen leaves its submitting state whatever the failure. It
     * then picks the message by type: the HTTP status for HttpException, a network message for
     * IOException, and a general message for anything else.
     */
    private void handleAddError(Throwable error) {
        Timber.e(error, app.ble.scan.StringTable.resolveName(1419461801258612244L));

        binding.setShowGuide(false);
        if (error instanceof HttpException) {
            handleHttpError(((HttpException) error));
        } else if (error instanceof IOException) {
            Toast.makeText(this, R.string.notification_error_network, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The applicant's registration fields (Applicant.toJsonObject) go into this request.
     */
    private void submitApplicant(Applicant applicant) {
        // The network call runs on the io scheduler and the callbacks run on the main thread
        // because both handlers touch views; the subscription is kept in disposables so onDestroy
        // can cancel it.
        disposables.add(apiService.getCloudClient().createApplicant(applicant.toJsonObject())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleAddSuccess(response),
                        error -> handleAddError(error)
                )
        );
    }

    /**
     * The dialog is not cancelable, so the user must use its own buttons. commitAllowingStateLoss
     * lets it show even after the activity state was saved, at the cost of losing it on restore.
     */
    private void showConflictDialog() {
        ApplicantConflictDialog dialog = new ApplicantConflictDialog(this);
        dialog.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * Uses the same non-cancelable, state-loss-tolerant pattern as showConflictDialog.
     */
    private void showNonContractDialog() {
        ApplicantNonContractDialog dialog = new ApplicantNonContractDialog(this);
        dialog.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * Asks for confirmation before submitting; only onRegister sends the request, so cancelling
     * leaves the household step on screen with its input intact.
     */
    private void showRegisterDialog(Applicant applicant) {
        ApplicantRegisterDialog dialog = new ApplicantRegisterDialog(this, applicant);
        dialog.setCancelable(false);
        dialog.setListener(new ApplicantRegisterDialog.RegisterListener() {
            @Override
            public void onRegister() {
                dialog.dismiss();
                // Set to true just before submitting; handleAddSuccess and handleAddError each set
                // it back to false.
                binding.setShowGuide(true);
                submitApplicant(applicant);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    private void showUnsupportedDialog() {
        ApplicantUnsupportDialog dialog = new ApplicantUnsupportDialog(this);
        dialog.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    @Override
    public void onNextClick() {
        // This is the gate before the household step: the object from getFormData must carry two
        // boolean fields, and the first false one picks the dialog. For example, true then false
        // opens the unsupported dialog and the household step is not shown.
        JsonObject formData = townFragment.getFormData();

        if (!formData.get(app.ble.scan.StringTable.resolveName(1419461951582467604L)).getAsBoolean()) {
            showNonContractDialog();
        } else if (!formData.get(app.ble.scan.StringTable.resolveName(1419461895747892756L)).getAsBoolean()) {
            showUnsupportedDialog();
        } else {
            showFragment(householdFragment);
        }
    }

    public void goBack(View view) {
        finish();
    }

    @Override
    public void onApplicantInfoSubmitted(String representative, String representativeKana, String phoneNumber) {
        // townFragment is off screen here because the household step replaced it; getFormData
        // still works because the fragment keeps the binding from its last view.
        JsonObject formData = townFragment.getFormData();
        showRegisterDialog(new Applicant(formData, representative, representativeKana, phoneNumber));
    }

    @Override
    public void onBackPressed() {
        // Back from the household step returns to the town step instead of closing. Replacing
        // re-creates the town view, so its spinners start again from the prefecture level.
        if (getCurrentFragment() instanceof ApplicantHouseholdFragment) {
            showFragment(townFragment);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because the Dagger base class assigns the injected fields
        // there, and the fragments and preferences are used just below.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_applicant_register);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        townFragment.setListener(this);
        householdFragment.setListener(this);

        // An empty click listener makes the overlay consume taps, so the form beneath can't be
        // touched while the guide shows.
        binding.guideLayout.setOnClickListener(v -> { });
        binding.guideLayout.setVisibility(preferences.isApplicantGuideChecked() ? View.GONE : View.VISIBLE);
        binding.checkBox.setOnCheckedChangeListener((buttonView, checked) -> onPrivacyCheckedChanged(buttonView, checked));
        binding.okayButton.setOnClickListener(v -> hideTip(v));

        // The town step is always shown first.
        showFragment(townFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any in-flight submit, so its callbacks never reach a destroyed
        // activity.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }
}
