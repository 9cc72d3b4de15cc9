/*
 * Runtime-retained annotation whose single flag defaults to true when omitted.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EnabledByDefault {
    boolean value() default true;
}
