package app.weldebex;

/**
 * Injector for TopUpActivity, implemented by the activity component (ViewModelComponent);
 * InjectionContextListener casts the component to it.
 */
public interface TopUpActivityInjector {
}
