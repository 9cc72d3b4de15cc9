package app.wallet.ui;

/**
 * Injector for CashBackFragment, implemented by the fragment component
 * (SingletonComponentWrapper); CashBackHiltBase casts its component to it.
 */
public interface CashBackComponent {
}
