/*
 * Stateless singleton subclass of SealedStateBase that passes null to its super constructor and is
 * built once in the static block.
 */
package app.common.state;

public final class NoTransition extends SealedStateBase {

    public static final NoTransition INSTANCE;

    private NoTransition() {
        super(null);
        return;
    }

    static {
        NoTransition noTransition = new NoTransition();
        INSTANCE = noTransition;
    }
}
