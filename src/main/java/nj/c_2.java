/*
 * Base of the a and b_2 results, holding one shared l_2.
 */
package nj;

import e8.l_2;

public abstract class c_2 {
    public static final l_2 a = new l_2();
}
