/*
 * Loading state of g_2 with an empty list and fixed flags; its only own data is the live-mode
 * flag. Equality, hashing and toString all use just that flag.
 */
package nj;

import kotlin.collections.EmptyList;

public final class e0_2 extends g0_2 {
    public final boolean isLiveMode;

    public e0_2(boolean isLiveMode) {
        super(EmptyList.a, false, false, com.stripe.android.paymentsheet.navigation.d_2.a_2);
        this.isLiveMode = isLiveMode;
    }

    @Override // nj.g0_2
    public final boolean c() {
        return this.isLiveMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof e0_2)) {
            return false;
        }
        return this.isLiveMode == ((e0_2) obj).isLiveMode;
    }

    public final int hashCode() {
        // True hashes to 1 and false to 0, which agrees with equals, since equals compares only
        // this flag.
        return this.isLiveMode ? 1 : 0;
    }

    public final String toString() {
        return "Loading(isLiveMode=" + this.isLiveMode + ")";
    }
}
