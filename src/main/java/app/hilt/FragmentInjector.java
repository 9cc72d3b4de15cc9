package app.hilt;

/**
 * Injector for DeviceCompatibilityFragment, implemented by the fragment component
 * (SingletonComponentWrapper); HiltBaseFragment casts its component to it.
 */
public interface FragmentInjector {
}
