/*
 * Serializable pair of a required business name and an optional country. The public constructor
 * rejects a null business name. MerchantInfoSerializer builds instances through the mask
 * constructor, which requires both elements to have been read.
 */
package app.popup;

import checks.ArgChecks;

import serial.Serializable;

import serialutil.SerializerSupport;

import text.StringTemplates;

@Serializable
public final class MerchantInfo {

    public static final MerchantInfoCompanion Companion = new MerchantInfoCompanion();
    /**
     * Non-null after the public constructor, and hashCode calls businessName.hashCode() without a
     * null test.
     */
    public final String businessName;
    public final String country;

    public MerchantInfo(String businessName, String country) {
        ArgChecks.checkNotNullParameter(businessName, "businessName");
        this.businessName = businessName;
        this.country = country;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MerchantInfo)) {
            return false;
        }
        MerchantInfo merchantInfo = (MerchantInfo) other;
        return ArgChecks.areEqual(this.businessName, merchantInfo.businessName) && ArgChecks.areEqual(this.country, merchantInfo.country);
    }

    @Override
    public int hashCode() {
        // For business name "a" and a null country, the result is 97 * 31 + 0 = 3007.
        int hash = this.businessName.hashCode() * 31;
        String country = this.country;
        return hash + (country == null ? 0 : country.hashCode());
    }

    @Override
    public String toString() {
        return StringTemplates.finish(new StringBuilder("MerchantInfo(businessName=").append(this.businessName).append(", country="), this.country, ")");
    }

    /**
     * Bit 0 of seenMask records businessName and bit 1 records country; a mask of 2, for instance,
     * gives 2 & 3 = 2 and fails the check.
     */
    public MerchantInfo(int seenMask, String businessName, String country) {
        // Both elements are required
        if (3 != (seenMask & 3)) {
            SerializerSupport.throwMissingFields(seenMask, 3, MerchantInfoSerializer.descriptor);
            throw null;
        }
        this.businessName = businessName;
        this.country = country;
    }
}
