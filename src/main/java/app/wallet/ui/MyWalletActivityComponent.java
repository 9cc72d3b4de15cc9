package app.wallet.ui;

/**
 * Injector for MyWalletActivity, implemented by the activity component (ViewModelComponent);
 * MyWalletActivityContextListener casts the component to it.
 */
public interface MyWalletActivityComponent {
}
