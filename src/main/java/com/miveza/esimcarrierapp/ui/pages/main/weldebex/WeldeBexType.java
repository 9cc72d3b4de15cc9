package com.miveza.esimcarrierapp.ui.pages.main.weldebex;

/**
 * Held by WeldeBexDeeplink and parcelled by constant name, so renaming a constant changes the
 * written form.
 */
public enum WeldeBexType {
    COUNTRIES,
    REGION,
    NONE
}
