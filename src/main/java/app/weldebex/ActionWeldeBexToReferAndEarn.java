/*
 * Navigation directions for the action to the refer-and-earn screen. The only argument is the
 * constant "from_banner" under the "fromBanner" key. Equality and hashing look only at that
 * argument, and every instance holds the same value, so any two instances are equal.
 */
package app.weldebex;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.miveza.esimcarrierapp.R;

import kotlin.jvm.internal.Intrinsics;


public final class ActionWeldeBexToReferAndEarn implements NavDirections {
    public final String fromBanner;
    public final int actionId;

    public ActionWeldeBexToReferAndEarn() {
        this.fromBanner = "from_banner";
        // The action id is a resource constant set the same way in every instance, so equals and
        // hashCode can leave it out.
        this.actionId = R.id.action_data_plans_to_referAndEarnFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changing the returned arguments does not affect
        // later navigations.
        Bundle bundle = new Bundle();
        bundle.putString("fromBanner", this.fromBanner);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ActionWeldeBexToReferAndEarn)) return false;
        return Intrinsics.areEqual(this.fromBanner, ((ActionWeldeBexToReferAndEarn) obj).fromBanner);
    }

    @Override
    public final int hashCode() {
        return this.fromBanner.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionWeldeBexToReferAndEarnFragment(fromBanner=").append(this.fromBanner).append(")").toString();
    }
}
