/*
 * Runtime-visible annotation with one boolean encoded flag, false by default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedFlagV {
    boolean encoded() default false;
}
