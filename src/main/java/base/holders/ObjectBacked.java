/*
 * Abstract ValueHolder subclass whose constructor hands the given object to super.
 */
package base.holders;

public abstract class ObjectBacked extends ValueHolder {
    protected ObjectBacked(Object obj) {
        super(obj);
    }
}
