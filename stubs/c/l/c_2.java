package c.l;

import lib.binding.BindingComponent;

/**
 * Stand-in for the data binding runtime's component, under the name its callers use.
 */
public interface c_2 extends BindingComponent {
}
