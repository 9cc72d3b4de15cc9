package app.wallet.ui;

/**
 * Injector for ReferAndEarnFragment, implemented by the fragment component
 * (SingletonComponentWrapper); ReferAndEarnHiltBase casts its component to it.
 */
public interface ReferAndEarnComponent {
}
