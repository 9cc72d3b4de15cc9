package app.ui.nav;

/**
 * Injector for SignInFragment, implemented by the fragment component
 * (SingletonComponentWrapper); HiltFragment casts its component to it.
 */
public interface GeneratedInjector {
}
