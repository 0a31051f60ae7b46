/*
 * Lets the user edit and save a display name for one household, which arrives as a serialized
 * extra. onCreate reads the household and inflates the layout, then bindViews fills the input with
 * the stored name or a town, building and room default and wires the listeners. A text watcher
 * mirrors the input into an observable field bound to the layout, and two flags coordinate cursor
 * placement and clearing across text changes. Saving by the keyboard action, the Enter key or the
 * OK button stores the non-empty name under the household UUID and closes the screen.
 */
package com.dorlelia.mytown.ui.key;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.databinding.TownSettingBinding;
import com.dorlelia.mytown.ui.util.FontCache;
import com.veldadex.mytown.cloud.model.Household;

public class TownNameSettingActivity extends AppCompatActivity {

    /**
     * Store of household names keyed by the household UUID string; bindViews reads it, so it must
     * be set before then.
     */
    AppPreferences householdNames;

    private Household household;

    private final Handler handler = new Handler();
    private final ObservableField<String> householdNameField = new ObservableField<>();
    /**
     * When true, the next text change moves the cursor to the end of the text. It starts true so
     * the first change after binding places the cursor at the end, and focus changes set it to the
     * focus state.
     */
    private boolean moveCursorToEnd = true;
    /**
     * Set when Enter is pressed on an empty input so that the next text change clears the field;
     * it is reset after every change.
     */
    private boolean clearOnNextChange;
    private TownSettingBinding binding;

    private void onCloseClicked(View v) {
        finish();
    }

    private void onClearClicked(View v) {
        binding.limitInput.getText()
                .clear();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onNameFocusChanged(View v, boolean hasFocus) {
        moveCursorToEnd = hasFocus;
    }

    /**
     * Handles the keyboard Done action. An empty name shows a toast and returns false, so the
     * action is not consumed; otherwise the name is saved and the screen finishes.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.limitInput.getText()
                    .toString()
                    .isEmpty()) {
                Toast.makeText(getApplicationContext(), R.string.require_household_name_message, Toast.LENGTH_SHORT)
                        .show();
                return false;
            }

            householdNames.putStringValue(household.getUuid().toString(),
                    binding.limitInput.getText()
                            .toString());
            finish();
            return true;
        }
        return false;
    }

    /**
     * Reacts only to an Enter key-down; other keys and key-ups return false, so the input handles
     * them normally. An empty input arms clearOnNextChange and shows the toast.
     */
    private boolean onNameKeyDown(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (binding.limitInput.getText()
                    .toString()
                    .isEmpty()) {
                clearOnNextChange = true;
                Toast.makeText(getApplicationContext(), getString(R.string.require_household_name_message),
                        Toast.LENGTH_SHORT)
                        .show();
                return false;
            } else {
                clearOnNextChange = false;
                householdNames.putStringValue(household.getUuid().toString(),
                        binding.limitInput.getText()
                                .toString());
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same save rule as the keyboard paths: an empty name is refused with a toast and
     * nothing is stored.
     */
    private void onSaveClicked(View v) {
        if (binding.limitInput.getText()
                .toString()
                .isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.require_household_name_message),
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        householdNames.putStringValue(household.getUuid().toString(),
                binding.limitInput.getText()
                        .toString());
        finish();
    }

    private void bindViews() {
        // An empty stored value means no custom name, so the household_format string builds a
        // default from the town name, building and room.
        String name = householdNames.getStringValue(household.getUuid().toString());
        if (name.isEmpty()) {
            name =  String.format(getString(R.string.household_format), household.getTown().getName(), household.getBuilding(),
                    household.getRoom());
        }
        householdNameField.set(name);
        binding.setLimit(householdNameField);

        binding.limitInput.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419439811026056724L)));
        binding.cancelButton.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419439776666318356L)));
        binding.limitCountText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419439742306579988L)));
        binding.dividerText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419439707946841620L)));
        binding.limitText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419439673587103252L)));
        binding.okayText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419439639227364884L)));

        binding.cancelButton.setOnClickListener(this::onCloseClicked);
        binding.deleteButton.setOnClickListener(this::onClearClicked);
        binding.rootLayout.setOnClickListener(this::onBackClicked);
        // Setting a listener, even a null one, makes the view clickable, so taps on it are
        // consumed there instead of passing through to what lies behind it.
        binding.background.setOnClickListener(null);

        binding.limitInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.limitInput.requestFocus();

        binding.limitInput.setOnFocusChangeListener(this::onNameFocusChanged);
        binding.limitInput.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Keeps the bound observable field in step with every edit, so the cursor step below
            // reads the current text length.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                householdNameField.set(s.toString());
            }

            @Override public void afterTextChanged(Editable s) {
                if (clearOnNextChange) {
                    binding.limitInput.getText()
                            .clear();
                }
                clearOnNextChange = false;
                // Moves the cursor to the end of the current text once; the flag then stays off
                // until focus is gained again.
                if (moveCursorToEnd) {
                    binding.limitInput.setSelection(householdNameField.get()
                            .length());
                    moveCursorToEnd = false;
                }
            }
        });
        binding.limitInput.setHorizontallyScrolling(false);
        binding.limitInput.setOnEditorActionListener(this::onEditorAction);
        binding.limitInput.setOnKeyListener(this::onNameKeyDown);
        binding.okayButton.setOnClickListener(this::onSaveClicked);
    }

    @Override protected void onCreate(Bundle instance) {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(instance);

        // The keyboard is shown as soon as the window appears, and the layout resizes to stay
        // above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Without an intent there is no household to edit, so the screen shows a general error and
        // closes before inflating anything.
        if (getIntent() == null) {
            Toast.makeText(this, R.string.general_error_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The household must be present under this extra, because bindViews uses it right away.
        household = (Household) getIntent().getSerializableExtra(app.ble.scan.StringTable.resolveName(1419443105265972756L));
        binding = DataBindingUtil.setContentView(this, R.layout.layout_town_name_setting);
        bindViews();
    }
}
