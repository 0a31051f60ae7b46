/*
 * Static setter that stores the given PayWebViewClient in PayActivity's webViewClient field.
 */
package com.dorlelia.mytown.ui.key;

import com.dorlelia.mytown.auth.PayWebViewClient;

public final class PayActivityInjector {

    public static void injectPaymentService(PayActivity instance, PayWebViewClient payWebViewClient) {
        instance.webViewClient = payWebViewClient;
    }


}
