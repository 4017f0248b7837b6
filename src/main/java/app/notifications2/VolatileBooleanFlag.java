/*
 * A BooleanFlag backed by a volatile field, so a write on one thread is visible to later reads on
 * other threads.
 */
package app.notifications2;

public final class VolatileBooleanFlag implements BooleanFlag {

    private volatile boolean value;

    @Override
    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean getValue() {
        return value;
    }
}
