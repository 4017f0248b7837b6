/*
 * Runtime-visible annotation with one required header value and an allowUnsafeNonAsciiValues flag
 * that is false unless set.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeHeaderValue {
    String value();
    boolean allowUnsafeNonAsciiValues() default false;
}
