/*
 * Terms screen. It sets typefaces and loads a page into a WebView with JavaScript on and a bridge
 * whose showDetail opens a link from the string resources. checkAgree shows AgreeDialog. The
 * dialog's cancel callback stores true in preferences and moves to PermissionActivity with the
 * task cleared. Its confirm callback only shows a toast and leaves the user here.
 */
package com.dorlelia.mytown.ui.intro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.LayoutTermsBinding;
import com.dorlelia.mytown.ui.dialog.AgreeDialog;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.ui.util.FontCache;

import dagger.android.AndroidInjection;

public class TermsActivity extends AppCompatActivity {

    /**
     * Set by TermsActivityInjector; inject at the top of onCreate sets it before any dialog
     * callback writes through it.
     */
    AppPreferences prefs;

    /**
     * Takes a View so it can act as a click handler. Each call adds a new dialog, so quick
     * repeated taps can stack dialogs.
     */
    public void checkAgree(View view) {
        AgreeDialog agreeDialog = new AgreeDialog(this);
        agreeDialog.setCancelable(false);
        agreeDialog.setListener(new AgreeDialog.AgreeDialogListener() {
            @Override
            public void onConfirm() {
                agreeDialog.dismiss();

                Toast.makeText(TermsActivity.this,
                        getString(R.string.request_agree_message), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                agreeDialog.dismiss();

                // The preference is written before navigation starts, and the clear flags leave
                // PermissionActivity as the only screen in the task.
                prefs.putBooleanValue(app.ble.scan.StringTable.resolveName(1419433737942300180L), true);
                Intent intent = new Intent(TermsActivity.this, PermissionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        getSupportFragmentManager().beginTransaction().add(agreeDialog, agreeDialog.getTag()).commitAllowingStateLoss();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Binding is set only after super.onCreate, which itself follows injection.
        LayoutTermsBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_terms);
        binding.titleText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419444943511975444L)));
        binding.bodyText.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419444900562302484L)));
        binding.agreeButton.setTypeface(FontCache.getTypeface(app.ble.scan.StringTable.resolveName(1419444857612629524L)));

        // The page URL comes from the string table. JavaScript is enabled and the bridge added on
        // the same WebView right after loading starts.
        binding.webView.loadUrl(app.ble.scan.StringTable.resolveName(1419444823252891156L));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches showDetail under a name from the string table. The call runs on a
        // WebView thread, not the main thread, and starts an activity with a string-table action
        // and the apt_list_url resource as its data.
        binding.webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void showDetail() {
                Intent intent = new Intent(app.ble.scan.StringTable.resolveName(1419445085245896212L));
                intent.setData(Uri.parse(getApplicationContext().getString(R.string.apt_list_url)));
                startActivity(intent);
            }
        }, app.ble.scan.StringTable.resolveName(1419444651454199316L));
    }
}
