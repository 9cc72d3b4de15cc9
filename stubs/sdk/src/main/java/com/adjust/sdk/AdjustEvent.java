// Stand-in for the Adjust SDK's event: holds the token and revenue that Adjust.trackEvent logs.
package com.adjust.sdk;

public final class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
