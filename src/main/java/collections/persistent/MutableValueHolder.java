/*
 * Generic box holding one value of type T, which can be read and replaced through getValue and
 * setValue.
 */
package collections.persistent;

public final class MutableValueHolder<T> {
    private T value;

    public MutableValueHolder(T value) {
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T t) {
        this.value = t;
    }
}
