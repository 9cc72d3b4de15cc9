package app.weldebex;

/**
 * Injector for WeldeBexPagerItem, implemented by the fragment component (SingletonComponentWrapper);
 * WeldeBexPagerItemBase casts its component to it.
 */
public interface WeldeBexPagerItemInjector {
}
