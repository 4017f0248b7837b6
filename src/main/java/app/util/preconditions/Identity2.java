/*
 * Returns its argument unchanged, including null, typed as Object.
 */
package app.util.preconditions;

public abstract class Identity2 {

public static Object identity(final Object o) {
    return o;
}

}
