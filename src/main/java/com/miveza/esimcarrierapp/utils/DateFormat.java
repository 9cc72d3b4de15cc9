/*
 * Named date and time pattern strings, each exposed through the pattern field.
 */
package com.miveza.esimcarrierapp.utils;

public enum DateFormat {
    GMT_FORMAT("EEE, dd MMM yyyy HH:mm:ss 'GMT'"),
    DATE_TIME_FORMAT("yyyy-MM-dd HH:mm:ss"),
    SIMPLE_DATE_SLASH("dd/MM/yyyy"),
    /**
     * Timestamps with six fractional-second digits after the seconds.
     */
    DATE_TIME_MICROSECONDS("yyyy-MM-dd HH:mm:ss.SSSSSS");
    
    public final String pattern;

    DateFormat(String str) {
        this.pattern = str;
    }
}
