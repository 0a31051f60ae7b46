// Stand-in for the androidx.databinding runtime's ViewDataBinding (the runtime is not served by
// Maven Central). Written from the generated binding classes that extend it.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Base of the generated bindings: holds the root view, observes the bound Observables by local
 * field id, and runs executeBindings on the main thread after a change.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private final View root;

    /** One listener per local field id; null while nothing is registered there. */
    private final PropertyListener[] listeners;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    private boolean pendingRebind;

    private boolean executing;

    /** The binding component is not read: no binding of this app uses one. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.listeners = new PropertyListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /** Keeps the binding on its root view, so DataBindingUtil.bind finds it there again. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Writes the changed values to the views. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /**
     * Called when the Observable registered at localFieldId reports fieldId; returns true when
     * the binding has to run again.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Asks for a rebind; bindings override it to mark all their values dirty first. */
    public void invalidateAll() {
        requestRebind();
    }

    /** Returns false: no variable of that id. Bindings with variables override it. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Schedules executePendingBindings on the main thread, once until it has run. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /** Runs executeBindings now if anything is pending; a call from inside it asks again later. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Observes observable under localFieldId in place of what was there; null only removes the
     * old one. Returns true when the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        PropertyListener old = listeners[localFieldId];
        if (old != null) {
            if (old.target == observable) {
                return false;
            }
            old.target.removeOnPropertyChangedCallback(old);
            listeners[localFieldId] = null;
        }
        if (observable == null) {
            return old != null;
        }
        PropertyListener listener = new PropertyListener(this, localFieldId, observable);
        listeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    /**
     * Walks the view tree from root and returns its views by binding index: a "layout/..._N" tag
     * gives N (0 for the root), a "binding_N" tag gives N, an untagged view its index in
     * viewsWithIds. No layout of this app includes another, so includes is not read.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith("layout")) {
            String layoutTag = (String) tag;
            index = Integer.parseInt(layoutTag.substring(layoutTag.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** The colour of a resource, read with the view's context and theme. */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /** Layouts included by a binding layout; none of this app's layouts has one. */
    public static class IncludedLayouts {
    }

    /**
     * Passes a change of one observed Observable to its binding. Holds the binding weakly, so a
     * long-lived model does not keep a finished screen's views.
     */
    private static final class PropertyListener extends Observable.OnPropertyChangedCallback {

        private final WeakReference<ViewDataBinding> binding;

        private final int localFieldId;

        private final Observable target;

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            if (owner.onFieldChange(localFieldId, sender, fieldId)) {
                owner.requestRebind();
            }
        }
    }
}
