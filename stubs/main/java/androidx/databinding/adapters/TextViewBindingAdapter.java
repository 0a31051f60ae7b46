// Stand-in for the androidx.databinding adapters' TextViewBindingAdapter (the runtime is not served
// by Maven Central).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Sets bound text on TextViews. */
public class TextViewBindingAdapter {

    /**
     * Sets text unless the view shows the same characters already (null counts as empty), so a
     * rebind does not reset an EditText's cursor.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() == 0 : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
