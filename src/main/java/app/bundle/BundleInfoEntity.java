/*
 * Groups three lists of bundles (country, region and global) under one numeric id, along with an
 * optional count for each list and an optional bundle version, and gives the group value
 * semantics. The constructor rejects null lists, while the counts and version may be null. equals,
 * hashCode and toString all walk the same eight fields in the same order.
 */
package app.bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BundleInfoEntity {
    public final long id;
    /**
     * Stored as the caller's reference, not copied, so later changes to the passed list show
     * through here and change the results of equals and hashCode.
     */
    public final List<CountriesBundle> countries;
    /**
     * Kept separately from countries and may be null; nothing here ties it to countries.size(), so
     * the two can disagree.
     */
    public final Integer countriesCount;
    public final List<RegionBundle> regions;
    public final Integer regionsCount;
    public final List<GlobalBundle> global;
    public final Integer globalCount;
    public final Integer bundleVersion;

    public BundleInfoEntity(
            long id,
            List countries,
            Integer countriesCount,
            List regions,
            Integer regionsCount,
            List global,
            Integer globalCount,
            Integer bundleVersion) {
        // These three checks throw before any field is assigned if a list is null; the Integer
        // arguments are not checked.
        Intrinsics.checkNotNullParameter(countries, "countries");
        Intrinsics.checkNotNullParameter(regions, "regions");
        Intrinsics.checkNotNullParameter(global, "global");
        this.id = id;
        this.countries = countries;
        this.countriesCount = countriesCount;
        this.regions = regions;
        this.regionsCount = regionsCount;
        this.global = global;
        this.globalCount = globalCount;
        this.bundleVersion = bundleVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BundleInfoEntity)) {
            return false;
        } else {
            BundleInfoEntity other = (BundleInfoEntity) obj;
            if (id != other.id) {
                return false;
            }
            if (!Intrinsics.areEqual(countries, other.countries)) {
                return false;
            }
            if (!Intrinsics.areEqual(countriesCount, other.countriesCount)) {
                return false;
            }
            if (!Intrinsics.areEqual(regions, other.regions)) {
                return false;
            }
            if (!Intrinsics.areEqual(regionsCount, other.regionsCount)) {
                return false;
            }
            if (!Intrinsics.areEqual(global, other.global)) {
                return false;
            }
            if (!Intrinsics.areEqual(globalCount, other.globalCount)) {
                return false;
            }
            if (!Intrinsics.areEqual(bundleVersion, other.bundleVersion)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Seeds with Long.hashCode(id), which folds the high 32 bits into the low ones. Each later
        // step is 31 times the result plus the field hash, and int overflow wraps. Example: id 1,
        // three empty lists (hash 1 each) and null counts and version give 32, 992, 30753, 953343,
        // 29553634 and 916162654, then wrap to -1663728798.
        int result = Long.hashCode(id);
        result = 31 * result + (countries != null ? countries.hashCode() : 0);
        result = 31 * result + (countriesCount != null ? countriesCount.hashCode() : 0);
        result = 31 * result + (regions != null ? regions.hashCode() : 0);
        result = 31 * result + (regionsCount != null ? regionsCount.hashCode() : 0);
        result = 31 * result + (global != null ? global.hashCode() : 0);
        result = 31 * result + (globalCount != null ? globalCount.hashCode() : 0);
        result = 31 * result + (bundleVersion != null ? bundleVersion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BundleInfoEntity("
                + "id=" + id
                + ", countries=" + countries
                + ", countriesCount=" + countriesCount
                + ", regions=" + regions
                + ", regionsCount=" + regionsCount
                + ", global=" + global
                + ", globalCount=" + globalCount
                + ", bundleVersion=" + bundleVersion
                + ")";
    }
}
