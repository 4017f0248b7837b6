/*
 * Factory for size constraints backed by kn0.b_2. atMost passes -1 and then the value, atLeast
 * passes the value and then -1, and unbounded passes -1 twice with true. none returns null.
 */
package app.planning;

public abstract class SizeConstraint {
    protected SizeConstraint() {
    }

    public static SizeConstraint none() {
        return null;
    }

    public static SizeConstraint atMost(int value) {
        return new kn0.b_2(-1, value, false);
    }

    public static SizeConstraint atLeast(int value) {
        return new kn0.b_2(value, -1, false);
    }

    public static SizeConstraint unbounded() {
        return new kn0.b_2(-1, -1, true);
    }
}
