/*
 * Success variant of c_2 that holds a single value of any type.
 */
package nj;

public final class b_2 extends c_2 {
    public final Object b;

    public b_2(Object value) {
        this.b = value;
    }
}
