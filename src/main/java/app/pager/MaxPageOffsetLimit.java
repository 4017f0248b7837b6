/*
 * Limits a snap target to at most maxOffset either side of the current page start, and compares
 * equal to any other limit with the same maxOffset.
 */
package app.pager;

import kotlin.ranges.RangesKt;

public final class MaxPageOffsetLimit implements SnapPositionStrategy {
    private final int maxOffset;

    public MaxPageOffsetLimit(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    @Override
    public int coerceOffset(int currentPageStartOffset, int proposedStartOffset, float currentPageOffsetFraction, int pageSize, int pageSpacing) {
        int limit = this.maxOffset;
        // Example: current 100, limit 30, proposed 200 gives 130 and proposed 50 gives 70; a
        // negative limit makes coerceIn throw because the range is empty.
        return RangesKt.coerceIn(proposedStartOffset, currentPageStartOffset - limit, currentPageStartOffset + limit);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MaxPageOffsetLimit && maxOffset == ((MaxPageOffsetLimit) other).maxOffset;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(maxOffset);
    }
}
