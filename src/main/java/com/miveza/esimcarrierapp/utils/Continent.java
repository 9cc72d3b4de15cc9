/*
 * Regions shown in the app, each with a drawable icon, a display name and a short code. Seven
 * continents plus Global are listed.
 */
package com.miveza.esimcarrierapp.utils;

import com.miveza.esimcarrierapp.R;

public enum Continent {
    /**
     * Constructor argument order is icon, display name, then code.
     */
    MiddleEast(R.drawable.region_middle_east, "Middle East", "me"),
    NorthAmerica(R.drawable.region_north_america, "North America", "na"),
    SouthAmerica(R.drawable.region_south_america, "South America", "sa"),
    Europe(R.drawable.region_europe, "Europe", "eu"),
    Australia(R.drawable.region_australia, "Australia", "au"),
    Africa(R.drawable.region_africa, "Africa", "af"),
    Asia(R.drawable.region_asia, "Asia", "as"),
    /**
     * Global uses a globe icon and, unlike the continents, an empty code.
     */
    Global(R.drawable.ic_globe, "Global", "");
    
    public final String code;
    public final String displayName;
    public final int iconRes;

    /**
     * Parameters arrive as icon, name, code but are assigned in a different order; keep the
     * mapping in mind when adding constants.
     */
    Continent(int i, String str, String str2) {
        this.displayName = str;
        this.code = str2;
        this.iconRes = i;
    }
}
