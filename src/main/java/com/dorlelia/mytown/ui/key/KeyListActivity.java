/*
 * Shows the keys of one household and links to its settings, to adding a key and to each key's
 * detail screen. onCreate takes the household from the intent, and at first only its UUID is used.
 * Every onResume shows a loading overlay and fetches the household again; the reply replaces the
 * local copy, is sorted by key alias and is fed into a new KeyAdapter. onPause drops any request
 * in flight, so the next onResume starts over. If this device no longer holds a key in the
 * household, or loading fails, the screen closes; for an IOException it closes only after the
 * network dialog is dismissed.
 */
package com.dorlelia.mytown.ui.key;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.ListBaseBinding;
import com.dorlelia.mytown.ui.dialog.F2fDialog;
import com.dorlelia.mytown.ui.dialog.NetworkDialog;
import com.dorlelia.mytown.ui.key.contact.ContactListActivity;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.ui.util.FontCache;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Key2;

import java.io.IOException;
import java.util.Collections;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import retrofit2.HttpException;
import retrofit2.Response;

public class KeyListActivity extends AppCompatActivity {
    /**
     * Holds the household request; it is cleared in onPause.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    @Inject
    KeyStoreManager userSession;
    @Inject
    AppPreferences nameStore;
    @Inject
    CloudSession apiClientProvider;
    @Inject
    BackupManager appComponent;
    private ListBaseBinding binding;
    private Household household;
    private KeyAdapter adapter;

    /**
     * Opens SoftkeyActivity for the tapped key, passing the whole household and that key as
     * serializable extras.
     */
    private void onKeyItemClick(AdapterView<?> parent, View view, int position, long id) {
        Key2 item = (Key2) parent.getAdapter().getItem(position);
        Intent intent = new Intent(parent.getContext(), SoftkeyActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419441060861539860L), household);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419441017911866900L), item);
        parent.getContext().startActivity(intent);
    }

    private void handleHouseholdResponse(Response response) {
        if (!response.isSuccessful()) {
            // A non-2xx reply becomes an HttpException instead of being bound.
            throw new HttpException(response);
        }
        setLoading(false);
        // From here on the server copy replaces the one from the intent, so the settings screens
        // opened later get fresh data.
        household = (Household) response.body();
        // The household no longer lists a key for this device, so it is treated as deleted and the
        // screen closes.
        if (!household.hasKey(userSession.getDeviceUuid())) {
            Toast.makeText(getApplicationContext(), R.string.already_deleted_household, Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }
        household.resolveDuplicates();
        // String.compareTo orders by UTF-16 code, so upper case sorts before lower case: "Bob"
        // comes before "alice" because 'B' is 66 and 'a' is 97.
        Collections.sort(household.getKeys(), (key1, key2) -> key1.getAlias().compareTo(key2.getAlias()));
        bindHousehold();
        // A new adapter is built on each load, so every resume shows the freshly sorted list.
        adapter = new KeyAdapter(getResources(), getLayoutInflater(), household);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(
                (parent, view, position, id) -> onKeyItemClick(parent, view, position, id)
        );
        adapter.notifyDataSetChanged();
    }

    private void handleHouseholdError(Throwable error) {
        timber.log.Timber.e(error, app.ble.scan.StringTable.resolveName(1419443062316299796L));

        setLoading(false);
        // The network dialog closes the screen itself when dismissed, so the early return skips
        // onBackPressed here.
        if (error instanceof IOException) {
            showNetworkDialog();
            return;
        } else if (error instanceof NullPointerException) {
            Toast.makeText(this, R.string.already_deleted_household, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.get_household_error_message, Toast.LENGTH_SHORT).show();
        }
        onBackPressed();
    }

    private void openTownNameSettings(View view) {
        Intent intent = new Intent(this, TownNameSettingActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419443105265972756L), household);
        startActivity(intent);
    }

    private void openElevatorSettings(View view) {
        Intent intent = new Intent(this, ElevatorSettingActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419443148215645716L), household);
        startActivity(intent);
    }

    private void onNetworkDialogDismissed(NetworkDialog dialog) {
        dialog.dismiss();
        onBackPressed();
    }

    @SuppressLint("CheckResult")
    private void loadHousehold() {
        disposables.add(
                apiClientProvider.getCloudClient().getHousehold(household.getUuid().toString())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(app.scheduler.android.AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> handleHouseholdResponse(response),
                                error -> handleHouseholdError(error)
                        )
        );
    }

    private void bindHousehold() {
        binding.setItem(household);
        // The footer shows the user name stored in AppPreferences under a fixed key.
        binding.footerText.setText(String.format(getString(R.string.keys_user_name), nameStore.getStringValue(app.ble.scan.StringTable.resolveName(1419452816187029012L))));

        binding.footerText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419443362964010516L)));
        binding.nameText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419443328604272148L)));
        binding.subtitleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419443294244533780L)));
        binding.titleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419443259884795412L)));
        binding.countText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419443225525057044L)));

        // A stored custom name wins over the default household label
        String name = nameStore.getStringValue(household.getUuid().toString());
        // An empty stored name falls back to a label built from the town name, building and room,
        // in that order.
        if (name.isEmpty()) {
            name = String.format(getString(R.string.household_format),
                    household.getTown().getName(),
                    household.getBuilding(),
                    household.getRoom());
        }
        binding.nameText.setText(name);

        // Both settings screens receive the current household, which after a load is the server
        // copy.
        binding.secondaryButton.setOnClickListener(view -> openTownNameSettings(view));

        binding.primaryButton.setOnClickListener(view -> openElevatorSettings(view));
    }

    private void setLoading(boolean loading) {
        // While loading, the overlay and count text ignore clicks, the icon gets the rotate
        // animation and the container is shown; false undoes all four.
        if (loading) {
            binding.overlay.setClickable(false);
            binding.countText.setClickable(false);
            binding.iconImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.overlay.setClickable(true);
            binding.countText.setClickable(true);
            binding.iconImage.setAnimation(null);
            binding.container.setVisibility(View.GONE);
        }
    }

    private void showF2fDialog() {
        F2fDialog dialog = new F2fDialog(this);
        dialog.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    private void showNetworkDialog() {
        NetworkDialog dialog = new NetworkDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(() -> onNetworkDialogDismissed(dialog));
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    public void addSoftkey(View view) {
        // When the town reports hasF2f, a non-cancellable F2fDialog is shown instead of opening
        // the contact list.
        if (household.getTown().hasF2f()) {
            showF2fDialog();
            return;
        }
        Intent intent = new Intent(this, ContactListActivity.class);
        intent.putExtra(app.ble.scan.StringTable.resolveName(1419443191165318676L), household);
        startActivity(intent);
    }

    public void cancel(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_keys);

        if (getIntent() == null) {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        household = (Household) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419453670885520916L));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing here drops a load that is still running; onResume starts a new one.
        disposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay is shown before the request, and both result handlers hide it.
        setLoading(true);
        loadHousehold();
    }
}
