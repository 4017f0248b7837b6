/*
 * Abstract ValueHolder subclass that passes its constructor argument straight to super.
 */
package base.holders;

public abstract class ObjectBackedBase extends ValueHolder {
    protected ObjectBackedBase(Object obj) {
        super(obj);
    }
}
