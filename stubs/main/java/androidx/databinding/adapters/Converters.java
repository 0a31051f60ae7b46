// Stand-in for the androidx.databinding adapters' Converters (the runtime is not served by Maven
// Central).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Converts bound values to the types that the view setters take. */
public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
