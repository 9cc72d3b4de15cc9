package base;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the OTP screen (registration graph): the email the code was sent to. navArgs()
 * builds it through fromBundle.
 */
public final class OtpFragmentArgs implements NavArgs {
    public final String email;

    public OtpFragmentArgs(String email) {
        this.email = email;
    }

    public static OtpFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:nullable=\"true\" attribute.");
        }
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        return new OtpFragmentArgs(email);
    }

    public final String getEmail() {
        return this.email;
    }
}
