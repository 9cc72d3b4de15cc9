/*
 * Describes the navigation from the sign-in screen to the OTP screen, carrying the email as a
 * single "email" string argument; two instances are equal when their emails are.
 */
package app.ui.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.R;


public final class SignInToOtpAction implements NavDirections {
    public final String email;

    public final int actionId;

    public SignInToOtpAction(String email) {
        this.email = email;
        // The action id is the same for every instance, which is why equals and hashCode look only
        // at the email.
        this.actionId = R.id.action_signInFragment_to_otpFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changes made to it do not affect this object.
        Bundle result = new Bundle();
        result.putString("email", this.email);
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInToOtpAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, ((SignInToOtpAction) other).email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionSignInFragmentToOtpFragment(email=").append(this.email).append(")").toString();
    }
}
