/*
 * Static setter that stores the given cloud session in PayInfoActivity's apiClientProvider field.
 */
package com.dorlelia.mytown.ui.key;

import com.dorlelia.mytown.keystore.CloudSession;

public final class PayInfoActivityInjector {

    public static void injectCloudService(PayInfoActivity instance, CloudSession cloudSession) {
        instance.apiClientProvider = cloudSession;
    }

}
