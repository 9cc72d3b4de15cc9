package androidx.databinding;

/**
 * The data-binding compiler's per-app component interface, written by hand: the app's bindings
 * use no binding adapters from a component, so it declares none.
 */
public interface DataBindingComponent {
}
