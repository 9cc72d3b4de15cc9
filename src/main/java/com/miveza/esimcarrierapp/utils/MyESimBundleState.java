/*
 * Two eSIM bundle states, current and expired, made Parcelable for Android bundles. Each value is
 * written as its constant name and rebuilt by the shared creator.
 */
package com.miveza.esimcarrierapp.utils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.AppParcelCreator;

public enum MyESimBundleState implements Parcelable {
    CURRENT,
    EXPIRED;

    /**
     * Reading back depends on constant names, so renaming one breaks parcels already written.
     */
    public static final Parcelable.Creator<MyESimBundleState> CREATOR = new AppParcelCreator<>(7);

    MyESimBundleState() {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNull(parcel, "out");
        // Writes the constant name, so reordering constants does not change what is written.
        parcel.writeString(name());
    }
}
