package helpers;

/** The tail of the generated toString() methods that call it. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Appends the last field's value and the closing text, and returns the whole string. */
    public static String appendAndClose(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
