// Stand-in for the androidx.databinding runtime's ObservableField (the runtime is not served by
// Maven Central).
package androidx.databinding;

/** A value that tells its observers when it is replaced; starts out null. */
public class ObservableField<T> extends BaseObservable {

    private T value;

    public T get() {
        return value;
    }

    /** Stores the value and notifies observers, only when it is not the current one. */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
