/*
 * Resolves a country code to a flag drawable and to a name by building resource names at run time
 * and looking them up in the app package. A missing resource gives a null flag or an empty name,
 * not an exception.
 */
package settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public abstract class CountryFlags {
    public static final LinkedHashMap flagCache = new LinkedHashMap<>();
    // Country codes whose flag is looked up under another code
    public static final Map<String, String> alpha3ToAlpha2;

    static {
        // Keys match only these exact uppercase codes; for example GLP is redirected to FRA and so
        // resolves to flag_fra.
        Pair[] pairArr = {new Pair("GUF", "FRA"), new Pair("ATF", "FRA"), new Pair("GLP", "FRA"), new Pair("REU", "FRA"), new Pair("VAT", "ITA"), new Pair("XKX", "")};
        alpha3ToAlpha2 = kotlin.collections.MapsKt.mapOf(pairArr);
    }

    public static Drawable getFlagDrawable(Context context, String str) {
        Drawable drawableLoad;
        int iGetFlagResId = getFlagResId(context, str);
        // 0 covers both a null code and a name with no drawable; either way a warning is logged
        // and null returned.
        if (iGetFlagResId != 0) {
            Object obj = null;
            drawableLoad = ContextCompat.getDrawable(context, iGetFlagResId);
        } else {
            Log.w("Set Country Flag", "Drawable not found for code: " + str);
            drawableLoad = null;
        }
        return drawableLoad;
    }

    public static int getFlagResId(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (str != null) {
            // Lowercasing with Locale.ROOT keeps the name the same on every device locale; for
            // example DEU becomes flag_deu.
            String code = alpha3ToAlpha2.getOrDefault(str, str).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(code, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            return context.getResources().getIdentifier("flag_".concat(code), "drawable", context.getPackageName());
        }
        return 0;
    }

    public static String getCountryName(Context context, String countryCode) {
        String resourceName = "";
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The code itself is the string resource name; when none matches, getString fails, the
            // exception is swallowed and the empty default is returned.
            resourceName = context.getString(context.getResources().getIdentifier(countryCode, "string", context.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(resourceName, "{\n        val resId = co\u2026xt.getString(resId)\n    }");
        } catch (Exception unused) {
        }
        return resourceName;
    }
}
