/*
 * Exposes a CircularRevealable's scrim colour as an Integer property named
 * circularRevealScrimColor, boxing the int on get and unboxing on set.
 */
package app.reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property {

    public static final ScrimColorProperty INSTANCE = new ScrimColorProperty();

    @Override
    public final Object get(Object obj) {
        return ((CircularRevealable) obj).getCircularRevealScrimColor();
    }

    public ScrimColorProperty() {
        super(Integer.class, "circularRevealScrimColor");
    }

    /**
     * Unboxing a null value throws NullPointerException.
     */
    @Override
    public final void set(Object obj, Object value) {
        ((CircularRevealable) obj).setCircularRevealScrimColor((Integer) value);
    }

}
