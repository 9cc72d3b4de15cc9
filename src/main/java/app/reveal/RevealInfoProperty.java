/*
 * Exposes a CircularRevealable's RevealInfo as an animatable property named circularReveal, read
 * and written through get and set.
 */
package app.reveal;

import android.util.Property;

public final class RevealInfoProperty extends Property {
    public static final RevealInfoProperty INSTANCE = new RevealInfoProperty();

    @Override
    public final Object get(Object obj) {
        return ((CircularRevealable) obj).getRevealInfo();
    }

    public RevealInfoProperty() {
        super(RevealInfo.class, "circularReveal");
    }

    /**
     * Casts both arguments, so a target that is not CircularRevealable or a value that is not
     * RevealInfo throws ClassCastException.
     */
    @Override
    public final void set(Object obj, Object value) {
        ((CircularRevealable) obj).setRevealInfo((RevealInfo) value);
    }

}
