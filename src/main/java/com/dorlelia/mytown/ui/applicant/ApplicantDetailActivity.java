/*
 * Shows one registered applicant, passed in through the launching intent, and lets the user call
 * its office or cancel the registration. Cancelling goes through a confirmation dialog and then a
 * delete request by the applicant's UUID on the io scheduler, with the result handled on the main
 * thread. The bound selected flag is true while that request is pending and is reset in both
 * outcomes. Requests are tracked in disposables and cancelled in onDestroy.
 */
package com.dorlelia.mytown.ui.applicant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.databinding.HouseholdBinding;
import com.dorlelia.mytown.ui.applicant.dialog.ApplicantCancelDialog;
import com.veldadex.mytown.cloud.model.Applicant;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApplicantDetailActivity extends DaggerAppCompatActivity {

    CloudSession apiService;

    private HouseholdBinding binding;
    private io.reactivex.disposables.CompositeDisposable disposables;

    private Applicant applicant;

    private void requestDeletion() {
        disposables.add(apiService.getCloudClient().deleteApplicant(applicant.getUuid().toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onDeleteResponse(response),
                        error -> onDeleteError(error)
                )
        );
    }

    /**
     * Non-2xx responses are thrown so that RxJava routes them to onDeleteError along with
     * transport failures.
     */
    private void onDeleteResponse(Response response) {
        if (response.isSuccessful()) {
            binding.setSelected(false);
            Toast.makeText(this, R.string.applicant_cancel_success_message, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            throw new HttpException(response);
        }
    }

    private void onDeleteError(Throwable error) {
        binding.setSelected(false);
        if (error instanceof HttpException) {
            // A 404 closes the screen without a message, the same exit as success but without the
            // toast; any other HTTP code shows the server error.
            if (((HttpException) error).code() == 404) {
                finish();
            } else {
                Toast.makeText(this, R.string.notification_error_server, Toast.LENGTH_SHORT).show();
            }
        } else  if (error instanceof IOException) {
            Toast.makeText(this, R.string.notification_error_network, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    private void showDeleteDialog() {
        ApplicantCancelDialog dialog = new ApplicantCancelDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(new ApplicantCancelDialog.CancelListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                binding.setSelected(true);
                requestDeletion();
            }

            @Override
            public void onDismiss() {
                dialog.dismiss();
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    public void call(View view) {
        // Puts the office phone into a format string resource and parses the result as the
        // intent's data URI; the intent action comes from the string table.
        String number = String.format(getString(R.string.applicant_detail_call_format), applicant.getOfficePhone());
        Intent callIntent = new Intent(app.ble.scan.StringTable.resolveName(1419461668114626068L), Uri.parse(number));
        startActivity(callIntent);
    }

    public void deleteApplicant(View view) {
        showDeleteDialog();
    }

    public void goBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_applicant_detail);
        // The applicant must be in the intent extras as a Serializable, because both call and
        // deletion read it.
        applicant = (Applicant) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419455934333285908L));
        disposables = new io.reactivex.disposables.CompositeDisposable();
        binding.setModel(applicant);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }
}
