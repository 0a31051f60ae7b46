package androidx.databinding;

/**
 * Holds the instance binding adapters of an app, as the data binding build generates it. This app
 * has none, so it is empty and the bindings get null.
 */
public interface DataBindingComponent {
}
