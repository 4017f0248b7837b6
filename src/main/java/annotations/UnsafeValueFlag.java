/*
 * Runtime-visible annotation with only an allowUnsafeNonAsciiValues flag, which is false unless
 * set.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeValueFlag {
    boolean allowUnsafeNonAsciiValues() default false;
}
