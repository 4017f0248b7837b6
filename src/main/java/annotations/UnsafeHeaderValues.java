/*
 * Runtime-visible annotation with a required array of header values and an
 * allowUnsafeNonAsciiValues flag that is false unless set.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeHeaderValues {
    String[] value();
    boolean allowUnsafeNonAsciiValues() default false;
}
