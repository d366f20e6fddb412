package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding is not served):
 * the members that the generated binding classes call.
 */
public abstract class ViewDataBinding {

    /** The root view of the bound layout. */
    private final View mRoot;

    private boolean rebindPending;

    /**
     * Here component and localFieldCount are ignored; the real class sizes its field listeners
     * from localFieldCount.
     */
    protected ViewDataBinding(Object component, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Fills bindings from the layout's tags: slot 0 takes the root tagged "layout/...", slot N the
     * view tagged "binding_N". The layouts here include no others, so includes is not read.
     */
    protected static void mapBindings(DataBindingComponent component, View view, Object[] bindings, Object includes, boolean isRoot) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String name = (String) tag;
            if (isRoot && name.startsWith("layout/")) {
                bindings[0] = view;
            } else if (name.startsWith("binding_")) {
                bindings[Integer.parseInt(name.substring("binding_".length()))] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(component, group.getChildAt(i), bindings, includes, false);
            }
        }
    }

    /** Marks a rebind pending and schedules it on the root view's thread. */
    protected void requestRebind() {
        if (!rebindPending) {
            rebindPending = true;
            mRoot.post(this::executePendingBindings);
        }
    }

    /** Runs the pending binding now. */
    public void executePendingBindings() {
        rebindPending = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Writes the bound values into the views. */
    protected abstract void executeBindings();

    public abstract boolean setVariable(int variableId, Object variable);

    public abstract boolean hasPendingBindings();

}
