/*
 * Drives the registration screen up to the point where a typed registration code is confirmed,
 * using the stub server and Robolectric's main looper. The test opens the code dialog, types six
 * digits, and checks that the confirm click throws once the loading view is showing, with no
 * residents POST sent and no keystore saved.
 */
package com.dorlelia.mytown.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.crypto.CertificateHelper;
import com.dorlelia.mytown.ui.dialog.RcodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthRequestActivityTest extends StubServerTest {

    /**
     * J8 with a typed registration code. The key-pair algorithm is a hidden string, so with the
     * placeholder generateKeyPair gives null and buildRegistration throws: the job stops there,
     * before POST residents, with no keystore stored.
     */
    @Test
    public void registrationWithCodeStopsAtTheHiddenKeyAlgorithm() {
        AuthRequestActivity activity = Robolectric.buildActivity(AuthRequestActivity.class).setup().get();
        View loading = activity.findViewById(R.id.auth_loading_layout);
        assertEquals(View.GONE, loading.getVisibility());

        activity.findViewById(R.id.auth_rcode_btn).performClick();
        // Idling the main looper lets the dialog fragment be added before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((RcodeDialog) activity.getSupportFragmentManager().getFragments().get(0)).getDialog();
        ((EditText) dialog.findViewById(R.id.rcode_edittext)).setText("123456");

        View okay = dialog.findViewById(R.id.rcode_okay_btn);
        // The click shows the loading view first, as asserted next, and then throws while building
        // the registration.
        assertThrows(NullPointerException.class, okay::performClick);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Calling generateKeyPair directly shows the null key pair behind the exception.
        assertNull(CertificateHelper.generateKeyPair());
        assertTrue(server.received("POST", "residents").isEmpty());
        // With the job stopped before the request, nothing is written that would route the next
        // start to the main screen.
        assertFalse(CertificateHelper.hasStoredKeyStore(activity));
    }
}
