package lib.binding;

/**
 * Stand-in for data binding's component type, which hands binding adapters to bindings.
 */
public interface BindingComponent {
}
