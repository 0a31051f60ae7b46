/*
 * Shows the terms in an alert dialog built around a WebView. onCreateDialog inflates the layout,
 * and setupViews then sets fonts and loads a page whose address is resolved through StringTable.
 * It enables JavaScript, registers a bridge object under a name resolved through StringTable and
 * wires the button to dismiss. The page can call the bridge's showDetail method to start an
 * activity for the apt_list_url string resource.
 */
package com.dorlelia.mytown.ui.setting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.TermsBaseBinding;
import com.dorlelia.mytown.ui.util.FontCache;

import app.ble.scan.StringTable;

public class TermsDialog extends DialogFragment {

  TermsBaseBinding binding;

  AlertDialog alertDialog;

  private void onDismissClicked(View v) {
    dismiss();
  }

  private void setupViews() {
    binding.titleText.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419434661360268820L)));
    binding.button.setTypeface(
        FontCache.getTypeface(StringTable.resolveName(1419434618410595860L)));
    binding.webView.loadUrl(StringTable.resolveName(1419434588345824788L));
    // JavaScript must be enabled for the page's script to reach the bridge registered below.
    binding.webView.getSettings().setJavaScriptEnabled(true);
    // Bridge called from the page's JavaScript to open the detail link.
    binding.webView.addJavascriptInterface(
        new Object() {
          @JavascriptInterface
          public void showDetail() {
            // The intent action comes from StringTable and the target URI from a string resource.
            // getContext() is read when the page calls in, not when the bridge is built.
            startActivity(
                new Intent(
                    StringTable.resolveName(1419434777324385812L),
                    Uri.parse(getContext().getString(R.string.apt_list_url))));
          }
        },
        StringTable.resolveName(1419444651454199316L));
    binding.button.setOnClickListener(v -> onDismissClicked(v));
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    binding =
        DataBindingUtil.inflate(
            getActivity().getLayoutInflater(), R.layout.dialog_terms, null, false);
    setupViews();
    builder.setView(binding.getRoot());
    alertDialog = builder.create();
    return alertDialog;
  }
}
