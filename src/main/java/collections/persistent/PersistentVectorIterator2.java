/*
 * List iterator over a single element. The superclass is given size 1, and next or previous only
 * move the index and return the same stored element.
 */
package collections.persistent;

public final class PersistentVectorIterator2<T> extends AbstractListIterator<T> {
    private final T element;

    public PersistentVectorIterator2(T element, int index) {
        super(index, 1);
        this.element = element;
    }

    @Override
    public T next() {
        checkHasNext();
        setIndex(getIndex() + 1);
        return this.element;
    }

    @Override
    public T previous() {
        checkHasPrevious();
        setIndex(getIndex() - 1);
        return this.element;
    }
}
