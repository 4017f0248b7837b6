/*
 * Runtime-visible annotation holding only an encoding name, which defaults to binary.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingOnlyR {
    String encoding() default "binary";
}
