/*
 * Static view helpers that take the target view as their first parameter and fill it from raw
 * data. Two rewrite a timestamp string as day/month/year behind a prefix, two turn a number into
 * trimmed text with a unit, one makes an image a click target that copies a string, and one hands
 * a country list to its view. No state is shared: each call builds its own formatters and values.
 */
package com.miveza.esimcarrierapp.di;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.utils.SupportedCountriesView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.miveza.esimcarrierapp.core.extensions.ViewClicks;

public abstract class BindingAdaptersKt {

    /**
     * Shows the prefix, a space and the date part of a "yyyy-MM-dd HH:mm:ss" string in dd/MM/yyyy
     * form, so the time of day is dropped. If the start of the string can't be parsed, the view
     * shows the raw string with no prefix.
     */
    public static final void setDateWithPrefix(final TextView textView, String prefixText, String rawDate) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(prefixText, "prefixText");
        Intrinsics.checkNotNullParameter(rawDate, "rawDate");
        try {
            // Define the input and output date formats
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // Parse the date
            Date date = inputFormat.parse(rawDate);
            // parse returns a date or throws, so this check is only a guard; if it ever failed,
            // the view's text would be left unchanged.
            if (date != null) {
                // Format the date and append it to the prefix
                String formattedDate = outputFormat.format(date);
                textView.setText(prefixText + " " + formattedDate);
            }
        } catch (ParseException e) {
            // The only failure handled is ParseException, which falls back to the raw text.
            e.printStackTrace();
            // Handle parse exception
            textView.setText(rawDate);
        }
    }

    /**
     * Like setDateWithPrefix, but the input is an RFC-1123 style string ending in the literal text
     * GMT, such as a day name, day, month name, year and time. The quoted 'GMT' is matched as
     * plain text and does not set a time zone.
     */
    public static final void setGmtDateWithPrefix(final TextView textView, String prefixText, String rawDateGMT) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(prefixText, "prefixText");
        Intrinsics.checkNotNullParameter(rawDateGMT, "rawDateGMT");
        try {
            // Define the input and output date formats
            DateFormat inputFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            // Parsing and formatting both use the device's default time zone, so the day, month
            // and year shown are those written in the input string.
            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // Parse the date
            Date date = inputFormat.parse(rawDateGMT);
            if (date != null) {
                // Format the date and append it to the prefix
                String formattedDate = outputFormat.format(date);
                textView.setText(prefixText + " " + formattedDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Handle parse exception
            textView.setText(rawDateGMT);
        }
    }

    /**
     * When str is null the method returns at once, and no click handler is attached to the view.
     */
    public static final void copyTextToClipboard(final ImageView imageView, final String str) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (str == null) {
            return;
        }
        // Registers a CopyTextToClipboardAction, built from this view and the string, as the
        // view's click handler through ViewClicks.onClick.
        ViewClicks.onClick(imageView, new CopyTextToClipboardAction(imageView, str));
    }

    /**
     * Only "MB" amounts of 1000 or more are converted; other units pass through unchanged. For
     * example, 1500 MB becomes "1.5 GB" and 999 MB stays "999 MB".
     */
    public static final void setDataAmount(final TextView textView, float f, String dataUnit) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(dataUnit, "dataUnit");
        // Show 1000 MB and more as GB
        if (Intrinsics.areEqual(dataUnit, "MB") && f >= 1000.0F) {
            f /= (float) 1000;
            dataUnit = "GB";
        }
        // Going through String.valueOf keeps the float's short decimal form. stripTrailingZeros
        // then turns "2.0" into 2, and toPlainString avoids exponent output such as 1E+3. A NaN or
        // infinite amount makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal bigDecimalStripTrailingZeros = new BigDecimal(String.valueOf(f)).stripTrailingZeros();
        textView.setText(bigDecimalStripTrailingZeros.toPlainString() + " " + dataUnit);
    }

    public static final void setNumberWithUnit(final TextView textView, Object amount, String unit) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // The amount's toString must be a decimal number: an Integer 5 shows "5 unit" and a Double
        // 2.50 shows "2.5 unit". A null amount becomes the string "null", which the BigDecimal
        // constructor rejects with NumberFormatException.
        BigDecimal bigDecimalStripTrailingZeros = new BigDecimal(String.valueOf(amount)).stripTrailingZeros();
        textView.setText(bigDecimalStripTrailingZeros.toPlainString() + " " + unit);
    }

    public static final void setCountries(final SupportedCountriesView supportedCountriesView, List list) {
        Intrinsics.checkNotNullParameter(supportedCountriesView, "<this>");
        // A null list leaves the view's current countries as they are.
        if (list != null) {
            supportedCountriesView.setCountries(list);
        }
    }
}
