/*
 * Static guards that throw when a condition fails: IllegalArgumentException or
 * IllegalStateException with a message built by String.format, or NullPointerException for a null
 * value. The null checks return their argument, so a call can wrap an expression in place.
 */
package app.util.preconditions;

public abstract class Preconditions {

    /**
     * The message is formatted only when the check fails.
     */
    public static void checkArgument(final boolean b, final String s, final Object... array) {
        if (!b) {
            throw new IllegalArgumentException(String.format(s, array));
        }
    }
    
    public static Object requireNonNull(final Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
        return o;
    }

    public static Object checkNotNull(final Object o, final String s) {
        if (o == null) {
            throw new NullPointerException(s);
        }
        return o;
    }

    public static void checkState(final boolean b, final String s, final Object... array) {
        if (!b) {
            throw new IllegalStateException(String.format(s, array));
        }
    }
	
}
