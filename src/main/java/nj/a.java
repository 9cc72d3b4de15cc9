/*
 * Failure variant of c_2, holding the thrown error and a message.
 */
package nj;

public final class a extends c_2 {
    public final String c;
    public final Throwable b;

    public a(Throwable throwable, String message) {
        this.b = throwable;
        this.c = message;
    }
}
