/*
 * Describes one bundle offer with the same fourteen constructor fields as the other bundle types
 * in this package, plus a fixed id, all final and set once. equals, hashCode and toString each
 * visit the fields in declaration order, so equal objects hash alike and print alike.
 * BundleInfoEntity holds these in its global list.
 */
package app.bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GlobalBundle {
    /**
     * Initialised to 0 and never assigned elsewhere in this class, so every GlobalBundle carries
     * id 0; it still takes part in equals and seeds hashCode.
     */
    public final long id = 0L;
    public final String bundleCode;
    public final String bundleName;
    public final String regionName;
    public final List<String> countryCode;
    public final List<String> country;
    public final List<String> countrySearchKey;
    /**
     * Its own Integer, not computed from country or countryCode, so a caller can store a count
     * that differs from either list's length.
     */
    public final Integer countriesCount;

    /**
     * Both Float fields are boxed and nullable. Their hashCode uses Float.floatToIntBits, which
     * matches Float.equals: NaN equals itself, and 0.0f differs from -0.0f.
     */
    public final Float price;
    public final Integer validity;
    public final Float gprsLimit;
    public final String dataUnit;
    public final String currencyCode;
    public final String regionCode;
    public final String bundleMarketingName;


    /**
     * The List parameters are raw, so the compiler does not check that the lists hold Strings
     * before they land in List<String> fields. The lists are kept as passed, so later changes the
     * caller makes to them alter equals, hashCode and toString.
     */
    public GlobalBundle(String bundleCode,
                        String bundleName,
                        String regionName,
                        List countryCode,
                        List country,
                        List countrySearchKey,
                        Integer countriesCount,
                        Float price,
                        Integer validity,
                        Float gprsLimit,
                        String dataUnit,
                        String currencyCode,
                        String regionCode,
                        String bundleMarketingName) {
        // The constructor checks nothing, and every field accepts null. hashCode treats any null
        // field as 0.
        this.bundleCode = bundleCode;
        this.bundleName = bundleName;
        this.regionName = regionName;
        this.countryCode = countryCode;
        this.country = country;
        this.countrySearchKey = countrySearchKey;
        this.countriesCount = countriesCount;
        this.price = price;
        this.validity = validity;
        this.gprsLimit = gprsLimit;
        this.dataUnit = dataUnit;
        this.currencyCode = currencyCode;
        this.regionCode = regionCode;
        this.bundleMarketingName = bundleMarketingName;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cuts the comparison. Because the class is final, the instanceof test
        // admits only GlobalBundle objects, which keeps equals symmetric.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GlobalBundle)) {
            return false;
        } else {
            GlobalBundle other = (GlobalBundle) obj;
            if (id != other.id) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal,
            // and otherwise calls equals, so null fields never throw here.
            if (!Intrinsics.areEqual(bundleCode, other.bundleCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(bundleName, other.bundleName)) {
                return false;
            }
            if (!Intrinsics.areEqual(regionName, other.regionName)) {
                return false;
            }
            if (!Intrinsics.areEqual(countryCode, other.countryCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(country, other.country)) {
                return false;
            }
            if (!Intrinsics.areEqual(countrySearchKey, other.countrySearchKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(countriesCount, other.countriesCount)) {
                return false;
            }
            if (!Intrinsics.areEqual(price, other.price)) {
                return false;
            }
            if (!Intrinsics.areEqual(validity, other.validity)) {
                return false;
            }
            if (!Intrinsics.areEqual(gprsLimit, other.gprsLimit)) {
                return false;
            }
            if (!Intrinsics.areEqual(dataUnit, other.dataUnit)) {
                return false;
            }
            if (!Intrinsics.areEqual(currencyCode, other.currencyCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(regionCode, other.regionCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(bundleMarketingName, other.bundleMarketingName)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode(0) is 0, so the polynomial effectively starts at the bundleCode step. Each
        // step is 31 times the running value plus the field's hash, with silent int overflow.
        int result = Long.hashCode(id);
        // A null bundleCode contributes 0, as other fields do when null.
        result = 31 * result + (bundleCode != null ? bundleCode.hashCode() : 0);
        result = 31 * result + (bundleName != null ? bundleName.hashCode() : 0);
        result = 31 * result + (regionName != null ? regionName.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (countrySearchKey != null ? countrySearchKey.hashCode() : 0);
        result = 31 * result + (countriesCount != null ? countriesCount.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (validity != null ? validity.hashCode() : 0);
        result = 31 * result + (gprsLimit != null ? gprsLimit.hashCode() : 0);
        result = 31 * result + (dataUnit != null ? dataUnit.hashCode() : 0);
        result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
        result = 31 * result + (regionCode != null ? regionCode.hashCode() : 0);
        result = 31 * result + (bundleMarketingName != null ? bundleMarketingName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the fixed id as "id=0", followed by every field in declaration order; null fields
        // appear as "null" and lists as their own toString output.
        return "GlobalBundle("
                + "id=" + id
                + ", bundleCode=" + bundleCode
                + ", bundleName=" + bundleName
                + ", regionName=" + regionName
                + ", countryCode=" + countryCode
                + ", country=" + country
                + ", countrySearchKey=" + countrySearchKey
                + ", countriesCount=" + countriesCount
                + ", price=" + price
                + ", validity=" + validity
                + ", gprsLimit=" + gprsLimit
                + ", dataUnit=" + dataUnit
                + ", currencyCode=" + currencyCode
                + ", regionCode=" + regionCode
                + ", bundleMarketingName=" + bundleMarketingName
                + ")";
    }
}
