/*
 * Annotation carrying a list of names, kept at runtime so reflection can read it.
 */
package app.common.contracts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentNames {
    String[] names();
}
