package app.weldebex;

/**
 * Injector for WeldeBexFragment, implemented by the fragment component (SingletonComponentWrapper);
 * WeldeBexFragmentBase casts its component to it.
 */
public interface WeldeBexFragmentInjector {
}
