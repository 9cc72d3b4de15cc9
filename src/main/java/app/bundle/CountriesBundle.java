/*
 * Holds one bundle offer as final fields set once by the constructor: codes and names, country
 * lists, price with currency, validity, a data limit with its unit, and a marketing name. equals
 * compares every field, hashCode folds the same fields in the same order, and toString prints them
 * all. Two instances built from equal arguments therefore behave the same as map keys or set
 * members. BundleInfoEntity keeps lists of these in its countries field.
 */
package app.bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CountriesBundle {
    /**
     * Fixed at 0 for every instance and not set by the constructor, so the id check in equals
     * never separates two CountriesBundle objects and hashCode always starts from
     * Long.hashCode(0), which is 0.
     */
    public final long id = 0L;
    public final String bundleCode;
    public final String bundleName;
    public final String regionName;
    /**
     * The raw List parameters are assigned to these List<String> fields unchecked, so a list
     * holding non-String elements is accepted and only fails with a ClassCastException when an
     * element is read as a String.
     */
    public final List<String> countryCode;
    public final List<String> country;
    public final List<String> countrySearchKey;
    /**
     * An Integer given separately from countryCode and country; nothing here keeps it equal to
     * either list's size.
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
     * Seven parameters are Strings and three are Lists, so swapping two arguments of the same type
     * still compiles and only shows up as wrong field values.
     */
    public CountriesBundle(String bundleCode,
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
        // No argument is checked here, so any field may be null. hashCode hashes a null field
        // as 0.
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
        } else if (!(obj instanceof CountriesBundle)) {
            return false;
        } else {
            CountriesBundle other = (CountriesBundle) obj;
            if (id != other.id) {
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
            // List equality is ordered and element by element, so the same country codes in a
            // different order make two bundles unequal.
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
            // Float comparison goes through Float.equals, so two NaN prices count as equal while
            // 0.0f and -0.0f do not.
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
        // Each step multiplies by 31 and adds the next field's hash, wrapping on int overflow.
        // With every field null the result stays 0. With only bundleCode set to "A", the
        // bundleCode step gives 65 and each of the thirteen later steps multiplies that by 31.
        int result = Long.hashCode(id);
        // bundleCode is hashed with a null guard, and like every other null field a null
        // bundleCode hashes as 0.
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
        // String concatenation prints null fields as "null" and lists through their own toString,
        // such as [A, B]; string values are written without quotes.
        return "CountriesBundle("
                + "id=" + this.id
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
