package app.wallet.model;

/**
 * Posted on the EventBus when a purchase completes, so the eSIM lists reload. Carries no data.
 */
public final class PurchaseEvent {
}
