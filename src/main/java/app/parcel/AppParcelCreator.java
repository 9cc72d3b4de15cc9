/*
 * Rebuilds one of four app types from a Parcel, choosing the type by the kind fixed at
 * construction, and makes arrays of that same type. Each read must follow the order in which the
 * object's fields were written to the parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.miveza.esimcarrierapp.data.local.StoryContainerModel;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexDeeplink;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexType;
import com.miveza.esimcarrierapp.utils.BundleType;
import com.miveza.esimcarrierapp.utils.MyESimBundleState;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's own kinds (4 to 7) of {@link ParcelCreator}, typed for the CREATOR fields that use
 * them; ParcelCreator's other kinds build library types.
 */
public final class AppParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public AppParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        switch (kind) {
            case 4: {
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                final int firstInt = parcel.readInt();
                // A presence marker: 0 means null and no value follows.
                final Integer optionalInt = parcel.readInt() == 0 ? null : parcel.readInt();
                final int lastInt = parcel.readInt();
                // For example, the reads "a", "b", 2, 1, 9, 4 give StoryContainerModel("a", "b",
                // 2, 9, 4). With marker 0 the reads are "a", "b", 2, 0, 4, and the fourth argument
                // is null.
                return (T) new StoryContainerModel(firstString, secondString, firstInt, optionalInt, lastInt);
            }
            case 5: {
                // valueOf needs the exact constant name; an unknown name throws
                // IllegalArgumentException.
                final WeldeBexType type = WeldeBexType.valueOf(parcel.readString());
                return (T) new WeldeBexDeeplink(type, parcel.readString());
            }
            case 6:
                return (T) BundleType.valueOf(parcel.readString());
            // Every kind other than 4, 5 or 6 lands here, kind 7 included, and reads a
            // MyESimBundleState name.
            default:
                return (T) MyESimBundleState.valueOf(parcel.readString());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        // For each kind, the array's runtime type matches the element type that createFromParcel
        // returns.
        switch (kind) {
            case 4: return (T[]) new StoryContainerModel[size];
            case 5: return (T[]) new WeldeBexDeeplink[size];
            case 6: return (T[]) new BundleType[size];
            default: return (T[]) new MyESimBundleState[size];
        }
    }
}
