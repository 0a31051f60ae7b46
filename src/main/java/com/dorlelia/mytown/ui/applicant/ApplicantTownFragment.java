/*
 * Drives the first registration step with four chained spinners for prefecture, city, district and
 * town, each filled from the cloud client once its parent level is chosen. Prefectures load when
 * the view is created. Choosing a row past the placeholder stores that object in the binding and
 * requests the next level. That response refills the next adapter, empties every level below, and
 * only then attaches the next spinner's selection listener. getFormData gives the host the stored
 * prefecture object, and the next view reports to the listener. All requests share one
 * CompositeDisposable that lives from onCreateView to onDestroyView.
 */
package com.dorlelia.mytown.ui.applicant;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.databinding.ExtraSpinnerBinding;
import com.google.gson.JsonObject;

import dagger.android.support.AndroidSupportInjection;
import timber.log.Timber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApplicantTownFragment extends Fragment {

    /**
     * Assigned by ApplicantTownFragmentInjector during onAttach; onCreateView needs it for the
     * first request.
     */
    CloudSession apiService;

    private Context context;
    private ApplicantAddListener listener;
    private CompositeDisposable disposables;
    /**
     * Handle of the latest districts request, kept on its own so that a new city choice can drop
     * the one still running.
     */
    private Disposable countiesRequest;

    private ExtraSpinnerBinding binding;

    private ApplicantSpinnerAdapter prefectureAdapter;
    private ApplicantSpinnerAdapter cityAdapter;
    private ApplicantSpinnerAdapter districtAdapter;
    private ApplicantSpinnerAdapter townAdapter;

    private void onNextClick(View view) {
        listener.onNextClick();
    }

    /**
     * The prefecture spinner's listener is attached only after the list arrives, so selection
     * handling starts once real rows exist.
     */
    private void onPrefecturesLoaded(Response response) {
        if (response.isSuccessful()) {
            List<JsonObject> prefectures = (List<JsonObject>) response.body();
            prefectureAdapter.setItems(prefectures);
            bindPrefectureSelection();
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * Logs the error, then shows a network message for IOException and a general message
     * otherwise; non-2xx responses reach here as the HttpException thrown above.
     */
    private void onLoadError(Throwable error) {
        Timber.e(error, app.ble.scan.StringTable.resolveName(1419461053934302740L));
        Toast.makeText(context, error instanceof IOException ? R.string.notification_error_network : R.string.general_error_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This is the last level: a choice only updates firstItem, and no request follows.
     */
    private void bindTownSelection() {
        binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder row, so choosing it clears the stored town.
                if (position == 0) {
                    binding.setFirstItem(null);
                } else {
                    JsonObject town = (JsonObject) parent.getSelectedItem();
                    binding.setFirstItem(town);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Selecting a city loads its districts and resets the lower spinners
    private void bindCitySelection() {
        binding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            private void handleResponse(Response response) {
                if (response.isSuccessful()) {
                    districtAdapter.setItems((List<JsonObject>) response.body());
                    // Towns depend on the district, so they are emptied back to the placeholder
                    // and both lower spinners return to row 0 without animation.
                    townAdapter.setItems(new ArrayList<>());
                    binding.thirdSpinner.setSelection(0, false);
                    binding.firstSpinner.setSelection(0, false);
                    // Re-attaching replaces the district spinner's earlier listener; it is set up
                    // only once districts exist.
                    bindDistrictSelection();
                } else {
                    throw new HttpException(response);
                }
            }

            private void handleError(Throwable error) {
                Timber.e(error, app.ble.scan.StringTable.resolveName(1419461285862536724L));
                Toast.makeText(context, error instanceof IOException ? R.string.notification_error_network : R.string.general_error_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    binding.setSecondItem(null);
                } else {
                    JsonObject city = (JsonObject) parent.getSelectedItem();
                    binding.setSecondItem(city);

                    // CompositeDisposable.remove also disposes, so a districts response for the
                    // previous city can no longer overwrite the adapter.
                    if (countiesRequest != null) {
                        disposables.remove(countiesRequest);
                    }
                    // Requests districts by a string field of the chosen city; the handlers run on
                    // the main thread because they update adapters and spinners.
                    countiesRequest = apiService.getCloudClient().getCounties(city.get(app.ble.scan.StringTable.resolveName(1419461307337373204L)).getAsString())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> handleResponse(response),
                                    error -> handleError(error)
                            );
                    disposables.add(countiesRequest);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Selecting a district loads its towns and resets the town spinner
    private void bindDistrictSelection() {
        binding.thirdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            private void handleResponse(Response response) {
                if (response.isSuccessful()) {
                    townAdapter.setItems((List<JsonObject>) response.body());
                    binding.firstSpinner.setSelection(0, false);
                    bindTownSelection();
                } else {
                    throw new HttpException(response);
                }
            }

            private void handleError(Throwable error) {
                Timber.e(error, app.ble.scan.StringTable.resolveName(1419461165603452436L));
                Toast.makeText(context, error instanceof IOException ? R.string.notification_error_network : R.string.general_error_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    binding.setThirdItem(null);
                } else {
                    JsonObject district = (JsonObject) parent.getSelectedItem();
                    binding.setThirdItem(district);

                    // Requests the district's towns by one of its string fields; handleResponse
                    // refills the town spinner and resets it to the placeholder.
                    disposables.add(apiService.getCloudClient().getApartmentCodes(district.get(app.ble.scan.StringTable.resolveName(1419461187078288916L)).getAsString())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> handleResponse(response),
                                    error -> handleError(error)
                            )
                    );
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Selecting a prefecture loads its cities and resets the lower spinners
    private void bindPrefectureSelection() {
        binding.fourthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            private void handleResponse(Response response) {
                if (response.isSuccessful()) {
                    cityAdapter.setItems((List<JsonObject>) response.body());
                    // A new prefecture invalidates every level below, so districts and towns are
                    // emptied to the placeholder and the three lower spinners return to row 0.
                    districtAdapter.setItems(new ArrayList<>());
                    townAdapter.setItems(new ArrayList<>());
                    binding.secondSpinner.setSelection(0, false);
                    binding.thirdSpinner.setSelection(0, false);
                    binding.firstSpinner.setSelection(0, false);
                    // The city listener is attached only now that cities are loaded; repeating
                    // this on each prefecture change replaces the old listener.
                    bindCitySelection();
                } else {
                    throw new HttpException(response);
                }
            }

            private void handleError(Throwable error) {
                Timber.e(error, app.ble.scan.StringTable.resolveName(1419461397531686420L));
                Toast.makeText(context, error instanceof IOException ? R.string.notification_error_network : R.string.general_error_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    binding.setFourthItem(null);
                } else {
                    JsonObject prefecture = (JsonObject) parent.getSelectedItem();
                    binding.setFourthItem(prefecture);

                    // Cities are requested with a string field of the chosen prefecture.
                    disposables.add(apiService.getCloudClient().getCities(prefecture.get(app.ble.scan.StringTable.resolveName(1419461419006522900L)).getAsString())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> handleResponse(response),
                                    error -> handleError(error)
                            )
                    );
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns the chosen prefecture object, or null before any choice and while the placeholder is
     * selected; the host reads two boolean fields from it.
     */
    public JsonObject getFormData() {
        return binding.getFourthItem();
    }

    public void setListener(ApplicantAddListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // Cancels every pending level request before the view goes. onCreateView then builds a
        // fresh container, because a disposed CompositeDisposable would dispose any later addition
        // at once.
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is rebuilt from scratch each time, so returning to this step starts again with
        // only prefectures loaded.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_applicant_town, container, false);
        disposables = new CompositeDisposable();

        prefectureAdapter = new ApplicantSpinnerAdapter(getLayoutInflater());
        cityAdapter = new ApplicantSpinnerAdapter(getLayoutInflater());
        districtAdapter = new ApplicantSpinnerAdapter(getLayoutInflater());
        townAdapter = new ApplicantSpinnerAdapter(getLayoutInflater());

        // Spinner names don't follow the levels: fourth is prefecture, second is city, third is
        // district and first is town.
        binding.fourthSpinner.setAdapter(prefectureAdapter);
        binding.secondSpinner.setAdapter(cityAdapter);
        binding.thirdSpinner.setAdapter(districtAdapter);
        binding.firstSpinner.setAdapter(townAdapter);

        // firstLabel acts as the next button.
        binding.firstLabel.setOnClickListener(v -> onNextClick(v));
        // Prefectures are the root level, so they load as soon as the view exists.
        disposables.add(apiService.getCloudClient().getStates()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onPrefecturesLoaded(response),
                        error -> onLoadError(error)
                )
        );

        return binding.getRoot();
    }
}
