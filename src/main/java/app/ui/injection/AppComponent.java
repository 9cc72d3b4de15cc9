package app.ui.injection;

/**
 * Injector for ProfileFragment, implemented by the fragment component
 * (SingletonComponentWrapper); HiltProfileFragment casts its component to it.
 */
public interface AppComponent {
}
