/*
 * Holds one bundle offer as final fields: code, names, country lists and count, price and
 * currency, validity, a data limit and unit, region code and marketing name. Its first field is
 * parentId, fixed at 0. equals, hashCode and toString all cover parentId plus the fourteen
 * constructor fields in the same order. BundleInfoEntity keeps a list of these in its regions
 * field.
 */
package app.bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RegionBundle {
    /**
     * Always 0, since it is initialised inline and the constructor has no parameter for it; two
     * RegionBundle objects therefore never differ by parentId in equals.
     */
    public final long parentId = 0L;
    public final String bundleCode;
    public final String bundleName;
    public final String regionName;
    /**
     * Raw List arguments are stored in these List<String> fields without a type check, so a wrong
     * element type only fails with a ClassCastException when read as a String.
     */
    public final List<String> countryCode;
    public final List<String> country;
    public final List<String> countrySearchKey;
    /**
     * Set independently of the lists; no code here checks it against countryCode.size() or
     * country.size().
     */
    public final Integer countriesCount;

    public final Float price;
    public final Integer validity;
    public final Float gprsLimit;
    public final String dataUnit;
    public final String currencyCode;
    public final String regionCode;
    public final String bundleMarketingName;

    /**
     * Fourteen positional parameters (seven Strings, three Lists, two Integers and two Floats), so
     * arguments of the same type can be swapped without a compile error.
     */
    public RegionBundle(String bundleCode,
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
        // No argument is checked, so every field may be null. hashCode, too, accepts a null
        // bundleCode.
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
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RegionBundle)) {
            return false;
        } else {
            RegionBundle other = (RegionBundle) obj;
            if (parentId != other.parentId) {
                return false;
            }
            if (!Intrinsics.areEqual(bundleCode, other.bundleCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(bundleName, other.bundleName)) {
                return false;
            }
            if (!Intrinsics.areEqual(regionName, other.regionName)) {
                return false;
            }
            // Lists compare in order, element by element, so [A, B] and [B, A] make two region
            // bundles unequal.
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
            // Float.equals is used for price, so NaN equals NaN here, while 0.0f and -0.0f are
            // unequal.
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
        // Long.hashCode(parentId) is 0 for every instance. Later steps multiply by 31 and add each
        // field's hash. Example: with only price set to 1.0f, the price step gives 1065353216,
        // which the six later fields then multiply by 31 six times, wrapped to an int.
        int result = Long.hashCode(parentId);
        // A null bundleCode adds 0.
        // Every other null field adds 0.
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
        // Labels the first value "parentId=" rather than "id="; nulls print as "null" and lists
        // use their own toString.
        return "RegionBundle("
                + "parentId=" + parentId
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
