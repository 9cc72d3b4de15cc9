package app.weldebex;

/**
 * Injector for QrLoadingActivity, implemented by the activity component (ViewModelComponent);
 * InjectionContextListener casts the component to it.
 */
public interface QrLoadingActivityInjector {
}
