/*
 * Runtime-visible annotation with one optional string value, empty by default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StringValueM {
    String value() default "";
}
