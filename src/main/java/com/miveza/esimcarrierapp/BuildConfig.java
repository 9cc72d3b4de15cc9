package com.miveza.esimcarrierapp;

/**
 * The build's constants. MONTY_WEBLINK is the host of the app's web links.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String MONTY_WEBLINK = "monty.example";
}
