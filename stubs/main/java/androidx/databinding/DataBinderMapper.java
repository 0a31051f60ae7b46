// Stand-in for the androidx.databinding runtime's DataBinderMapper (the runtime is not served by
// Maven Central). Written from the generated mappers that extend it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Builds the binding of a module's layouts from their root view and layout id. */
public abstract class DataBinderMapper {

    /** The binding of layoutId on root, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * The binding of a layout with several roots; null here, as no layout of this app has several
     * roots.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /** The layout id of a root tag "layout/<name>_0", or 0 when the layout is not this mapper's. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the libraries whose layouts this module also uses; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
