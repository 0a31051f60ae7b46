// Stand-in for the BR of the androidx.databinding base adapters library (the runtime is not served
// by Maven Central). An app's build gives each library BR the app's own ids; so does this one.
package androidx.databinding.library.baseAdapters;

/** Binding property ids, the same as the app's BR. */
public class BR {

    public static final int selected = com.dorlelia.mytown.BR.selected;
}
