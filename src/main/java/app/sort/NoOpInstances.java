/*
 * getNoOp always returns the same empty anonymous ej0.a_2.a_3, created once.
 */
package app.sort;

public abstract class NoOpInstances {
    private static final ej0.a_2.a_3 noOpInstance = new ej0.a_2.a_3() {
    };

    public static final ej0.a_2.a_3 getNoOp() {
        return noOpInstance;
    }
}
