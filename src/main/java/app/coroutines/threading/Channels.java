/*
 * Builds ml0.x_2 values around an optional ml0.w1_2 parent, and completes one from a raw result
 * depending on whether ei0.q_2.e finds a throwable in it.
 */
package app.coroutines.threading;

public abstract class Channels {
    public static final ml0.x_2 create(ml0.w1_2 parent) {
        return new ml0.y_2(parent);
    }

    // Bit 0 of mask set means the parent argument was left out.
    public static ml0.x_2 createWithDefault(ml0.w1_2 parent, int mask, Object unused) {
        // Example: mask 1 or 3 discards the passed parent, while mask 2 keeps it because 2 & 1 is
        // 0.
        if ((mask & 1) != 0) {
            parent = null;
        }
        return create(parent);
    }

    public static final boolean resumeWithResult(ml0.x_2 deferred, Object result) {
        Throwable exception = ei0.q_2.e(result);
        // A non-null throwable goes to a, otherwise the untouched result goes to s0, and the
        // boolean from whichever is called is returned.
        return exception == null ? deferred.s0(result) : deferred.a(exception);
    }
}
