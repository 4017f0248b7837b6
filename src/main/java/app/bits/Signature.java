package app.bits;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a copy of a list of items together with a count and a flag.
 */
final class Signature {

    private final List items;

    private final int count;

    private final boolean flag;

    Signature(final List items, final int count, final boolean flag) {
        // Copies the list, so later changes to the caller's list do not reach this object.
        this.items = new ArrayList(items);
        this.count = count;
        this.flag = flag;
    }

    /**
     * Gets the items.
     */
    List getItems() {
        // Returns the held copy itself, not a new list.
        return this.items;
    }

    /**
     * Gets the count.
     */
    int getCount() {
        return this.count;
    }

    /**
     * Checks whether the items equal the given list.
     */
    boolean matches(final List items) {
        // Order-sensitive list comparison; count and flag are not considered.
        return this.items.equals(items);
    }

    @Override
    public boolean equals(final Object object) {
        if (!(object instanceof Signature)) {
            return false;
        }
        final Signature signature = (Signature) object;
        // count is not compared, so signatures differing only in count are equal.
        return this.items.equals(signature.getItems()) && this.flag == signature.flag;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.flag).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
