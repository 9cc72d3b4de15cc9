/*
 * Immutable, parcelable pair of a WeldeBexType and a non-null string, compared by both fields
 * together. writeToParcel stores the type by constant name and then the value, so whatever reads
 * through CREATOR has to take the two strings in that order.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.AppParcelCreator;

public final class WeldeBexDeeplink implements Parcelable {

    public static final android.os.Parcelable.Creator<WeldeBexDeeplink> CREATOR = new AppParcelCreator<>(5);
    public final WeldeBexType weldeBexType;
    public final String value;

    public WeldeBexDeeplink(WeldeBexType weldeBexType, String value) {
        Intrinsics.checkNotNullParameter(weldeBexType, "weldeBexType");
        // Both arguments are null-checked here, so equals, hashCode and toString never meet a null
        // field.
        Intrinsics.checkNotNullParameter(value, "value");
        this.weldeBexType = weldeBexType;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeldeBexDeeplink)) {
            return false;
        }
        WeldeBexDeeplink weldeBexDeeplink = (WeldeBexDeeplink) obj;
        if (weldeBexType != weldeBexDeeplink.weldeBexType) {
            return false;
        }
        if (!Intrinsics.areEqual(value, weldeBexDeeplink.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * type hash + value hash; an enum's hashCode is
        // identity-based, so the result can differ between process runs and only holds within one.
        return value.hashCode() + (weldeBexType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WeldeBexDeeplink(weldeBexType=" + weldeBexType + ", value=" + value + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(weldeBexType.name());
        out.writeString(value);
    }
}
