/*
 * Builds at class load the same kind of ordinal-to-case table as the main package's map, but with
 * its own numbering: NONE is 3 here and 6 there, and ENTER_DRAW is 6 here and 3 there, so the two
 * tables can't be swapped for each other.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex;

import com.miveza.esimcarrierapp.data.remote.model.AffiliationCategory;

// Maps AffiliationCategory ordinals to the case indices used by switches in this package.
public abstract class AffiliationCategoryWeldeBexSwitchMap {
    public static final int[] $SwitchMap$com$monty$esimcarrierapp$data$remote$model$AffiliationCategory;

    static {
        int[] map = new int[AffiliationCategory.values().length];
        // Each store sits in its own try so that a constant missing from the enum at run time
        // leaves its slot at 0 instead of stopping class initialisation.
        try {
            map[AffiliationCategory.DISCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.AMOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.REDEEMED_AMOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.REDEEMED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.ENTER_DRAW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$monty$esimcarrierapp$data$remote$model$AffiliationCategory = map;
    }
}
