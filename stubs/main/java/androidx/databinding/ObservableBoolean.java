// Stand-in for the androidx.databinding runtime's ObservableBoolean (the runtime is not served by
// Maven Central).
package androidx.databinding;

import java.io.Serializable;

/** A boolean that tells its observers when it changes. Serializable, as models hold one. */
public class ObservableBoolean extends BaseObservable implements Serializable {

    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    /** Stores the value and notifies observers, only when it differs from the current one. */
    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
