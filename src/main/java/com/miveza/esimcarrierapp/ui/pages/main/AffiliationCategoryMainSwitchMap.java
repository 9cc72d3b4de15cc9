/*
 * Builds, once at class load, a lookup table from each AffiliationCategory ordinal to a fixed case
 * number from 1 to 6, so switches keyed on it keep their case numbers whatever order the enum's
 * constants are declared in.
 */
package com.miveza.esimcarrierapp.ui.pages.main;

import com.miveza.esimcarrierapp.data.remote.model.AffiliationCategory;

// Maps AffiliationCategory ordinals to the case indices used by switches in this package.
public abstract class AffiliationCategoryMainSwitchMap {
    public static final int[] $SwitchMap$com$monty$esimcarrierapp$data$remote$model$AffiliationCategory;

    static {
        // Sized to the enum's constant count; any slot not set below stays 0, a value no entry
        // here uses.
        int[] map = new int[AffiliationCategory.values().length];
        try {
            map[AffiliationCategory.DISCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.AMOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.ENTER_DRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.REDEEMED_AMOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.REDEEMED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AffiliationCategory.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$monty$esimcarrierapp$data$remote$model$AffiliationCategory = map;
    }
}
