// Stand-in for the androidx.databinding adapters' ViewBindingAdapter (the runtime is not served by
// Maven Central).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Sets bound attributes common to all views. */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
