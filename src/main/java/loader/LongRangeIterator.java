/*
 * Walks the longs from first to last inclusive, one step per next(). The cursor starts one before
 * first, and checkCurrent rejects positions outside the range.
 */
package loader;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator implements RangeIterator {
    private long current;
    private final long first;
    private final long last;

    public LongRangeIterator(long first, long last) {
        this.first = first;
        this.last = last;
        reset();
    }

    /**
     * Throws before the first next(), after a reset, and once the cursor has passed last.
     */
    protected final void checkCurrent() {
        long current = this.current;
        if (current < this.first || current > this.last) {
            throw new NoSuchElementException();
        }
    }

    protected final long getCurrent() {
        return this.current;
    }

    public boolean isPastEnd() {
        return this.current > this.last;
    }

    public void reset() {
        // Puts the cursor one step before first, so the next next() lands on first. With first 5
        // and last 7, next() returns true at 5, 6 and 7, then false at 8.
        this.current = this.first - 1;
    }

    @Override
    public boolean next() {
        this.current++;
        return !isPastEnd();
    }
}
