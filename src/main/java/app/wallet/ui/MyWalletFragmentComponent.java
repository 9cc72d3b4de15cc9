package app.wallet.ui;

/**
 * Injector for MyWalletFragment, implemented by the fragment component
 * (SingletonComponentWrapper); MyWalletHiltBase casts its component to it.
 */
public interface MyWalletFragmentComponent {
}
