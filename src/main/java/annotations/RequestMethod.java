/*
 * Runtime-visible annotation with a required method name, an optional path that defaults to empty,
 * and a hasBody flag that defaults to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RequestMethod {
    String method();
    String path() default "";
    boolean hasBody() default false;
}
