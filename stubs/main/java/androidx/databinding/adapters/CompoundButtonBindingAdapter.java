// Stand-in for the androidx.databinding adapters' CompoundButtonBindingAdapter (the runtime is not
// served by Maven Central).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** Sets the bound check state of CompoundButtons. */
public class CompoundButtonBindingAdapter {

    /** Checks or unchecks the button, only on a change, so its listener does not fire for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
