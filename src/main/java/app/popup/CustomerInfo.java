/*
 * Serializable pair of an optional email and an optional country. The two-argument constructor
 * builds it directly. The mask constructor is what CustomerInfoSerializer calls after decoding,
 * and it refuses input that did not supply both elements.
 */
package app.popup;

import checks.ArgChecks;

import serial.Serializable;

import serialutil.SerializerSupport;

import text.StringTemplates;

@Serializable
public final class CustomerInfo {

    public static final CustomerInfoCompanion Companion = new CustomerInfoCompanion();
    public final String country;
    public final String email;

    public CustomerInfo(String email, String country) {
        this.email = email;
        this.country = country;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerInfo)) {
            return false;
        }
        CustomerInfo customerInfo = (CustomerInfo) other;
        return ArgChecks.areEqual(this.email, customerInfo.email) && ArgChecks.areEqual(this.country, customerInfo.country);
    }

    @Override
    public int hashCode() {
        String email = this.email;
        int hash = (email == null ? 0 : email.hashCode()) * 31;
        String country = this.country;
        return hash + (country != null ? country.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringTemplates.finish(new StringBuilder("CustomerInfo(email=").append(this.email).append(", country="), this.country, ")");
    }

    /**
     * seenMask carries one bit per element read: bit 0 for email, bit 1 for country.
     */
    public CustomerInfo(int seenMask, String email, String country) {
        // Both elements are required
        if (3 != (seenMask & 3)) {
            SerializerSupport.throwMissingFields(seenMask, 3, CustomerInfoSerializer.descriptor);
            throw null;
        }
        this.email = email;
        this.country = country;
    }
}
