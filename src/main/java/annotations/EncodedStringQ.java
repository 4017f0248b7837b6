/*
 * Runtime-visible annotation with an optional string value, empty by default, and an encoding name
 * that defaults to binary.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedStringQ {
    String value() default "";
    String encoding() default "binary";
}
