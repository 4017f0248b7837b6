/*
 * Reports an id as new only the first time it is queried, and records each new id in a list.
 */
package app.download;

import java.util.ArrayList;

public final class SeenLongFilter implements LongFilter {
    private final ArrayList<Long> seenIds = new ArrayList<>();

    @Override // LongFilter
    public boolean isNew(long id) {
        return !this.seenIds.contains(id) && this.seenIds.add(id);
    }
}
