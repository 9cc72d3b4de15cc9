package app.wallet.ui;

/**
 * Injector for RewardsHistoryFragment, implemented by the fragment component
 * (SingletonComponentWrapper); RewardsHistoryHiltBase casts its component to it.
 */
public interface AffiliationEvent {
}
