package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

import lib.binding.BindingComponent;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding is not served):
 * the members that the generated binding classes call, under the names they call.
 */
public abstract class ViewDataBinding {

    /** The root view of the bound layout. */
    public final View c;

    private boolean rebindPending;

    protected ViewDataBinding(Object component, View root, int localFieldCount) {
        this.c = root;
    }

    /**
     * Fills bindings from the layout's tags: slot 0 takes the root tagged "layout/...", slot N the
     * view tagged "binding_N". The layouts here include no others, so includes is not read.
     */
    protected static void e(BindingComponent component, View view, Object[] bindings, Object includes, boolean isRoot) {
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
                e(component, group.getChildAt(i), bindings, includes, false);
            }
        }
    }

    /** Marks a rebind pending and schedules it on the root view's thread. */
    protected void g() {
        if (!rebindPending) {
            rebindPending = true;
            c.post(this::b);
        }
    }

    /** Runs the pending binding now. */
    public void b() {
        rebindPending = false;
        if (hasPendingBindings()) {
            a();
        }
    }

    /** Writes the bound values into the views. */
    protected abstract void a();

    public abstract boolean setVariable(int variableId, Object variable);

    public abstract boolean hasPendingBindings();

}
