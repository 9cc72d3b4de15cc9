/*
 * Navigation arguments for the cash back screen, carrying one fromBanner string. fromBundle reads
 * the string from a Bundle, and equals, hashCode and toString all use that field.
 */
package app.wallet.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import helpers.ToStringHelper;

public final class CashBackFragmentArgs implements NavArgs {
    public final String fromBanner;

    public CashBackFragmentArgs(String fromBanner) {
        this.fromBanner = fromBanner;
    }

    public static final CashBackFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(CashBackFragmentArgs.class.getClassLoader());
        String fromBanner;
        // A key that is present must map to a non-null string, or IllegalArgumentException is
        // thrown; an absent key falls back to a default instead.
        if (bundle.containsKey("fromBanner")) {
            fromBanner = bundle.getString("fromBanner");
            if (fromBanner == null) {
                throw new IllegalArgumentException("Argument \"fromBanner\" is marked as non-null but was passed a null value.");
            }
        } else {
            // The fallback is the literal two-character string made of two double-quote
            // characters, not an empty string.
            fromBanner = "\"\"";
        }
        return new CashBackFragmentArgs(fromBanner);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CashBackFragmentArgs)) {
            return false;
        }
        CashBackFragmentArgs other = (CashBackFragmentArgs) o;
        if (!Intrinsics.areEqual(fromBanner, other.fromBanner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // fromBundle always supplies a non-null value, but a null passed straight to the
        // constructor throws NullPointerException here.
        return fromBanner.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("CashBackFragmentArgs(fromBanner="), fromBanner, ")");
    }
}
