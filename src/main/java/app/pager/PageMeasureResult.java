/*
 * Holds one measured pager layout: the visible pages, padding, offset bounds and the first and
 * last page, and forwards size, alignment lines and placement to the wrapped layout result. Page
 * offset, offset fraction and the scrolled-forward flag are mutable, and scrollBy can shift all
 * pages in place; when it returns false nothing has changed.
 */
package app.pager;

import java.util.List;
import java.util.Map;

import app.gestures.ScrollOrientation;
import app.layout.LayoutMeasureResult;
import app.unit.IntSizes;
import kotlin.collections.CollectionsKt;

public final class PageMeasureResult implements PagerLayoutInfo, LayoutMeasureResult {
    private final List items;
    private final int beforeContentPadding;
    private final int afterContentPadding;
    private final int pageCount;
    private final ScrollOrientation orientation;
    private final int minOffset;
    private final int maxOffset;
    private final boolean reverseLayout;
    private final int pageSpacing;
    private final PageInfo firstPage;
    private final PageInfo lastPage;
    /**
     * These three fields change only through scrollBy.
     */
    private float pageOffsetFraction;
    private int pageOffset;
    private boolean scrolledForward;
    private final boolean skipScroll;
    private final LayoutMeasureResult measureResult;

    public PageMeasureResult(List items, int beforeContentPadding, int afterContentPadding, int pageCount, ScrollOrientation orientation, int minOffset, int maxOffset, boolean reverseLayout, int pageSpacing, PageInfo firstPage, PageInfo lastPage, float pageOffsetFraction, int pageOffset, boolean scrolledForward, LayoutMeasureResult measureResult, boolean skipScroll) {
        this.items = items;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.pageCount = pageCount;
        this.orientation = orientation;
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
        this.reverseLayout = reverseLayout;
        this.pageSpacing = pageSpacing;
        this.firstPage = firstPage;
        this.lastPage = lastPage;
        this.pageOffsetFraction = pageOffsetFraction;
        this.pageOffset = pageOffset;
        this.scrolledForward = scrolledForward;
        this.skipScroll = skipScroll;
        this.measureResult = measureResult;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public long getViewportSize() {
        // Width and height come from the wrapped result, so the packed viewport size always
        // matches what it reports.
        return IntSizes.of(getWidth(), getHeight());
    }

    @Override
    public int getBeforeContentPadding() {
        return beforeContentPadding;
    }

    @Override
    public ScrollOrientation getOrientation() {
        return orientation;
    }

    @Override
    public int getPageSpacing() {
        return pageSpacing;
    }

    @Override
    public Map getAlignmentLines() {
        return measureResult.getAlignmentLines();
    }

    @Override
    public void placeChildren() {
        measureResult.placeChildren();
    }

    @Override
    public int getHeight() {
        return measureResult.getHeight();
    }

    @Override
    public int getWidth() {
        return measureResult.getWidth();
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public int getAfterContentPadding() {
        return afterContentPadding;
    }

    @Override
    public int getReverseMinOffset() {
        // Negated, so a min offset of 40 gives -40.
        return -getMinOffset();
    }

    public final boolean isPageOffsetChanged() {
        PageInfo first = firstPage;
        // && binds tighter than ||, so this is true when a first page exists with an index other
        // than 0, or whenever pageOffset is non-zero, even with no first page.
        return first != null && first.getIndex() != 0 || pageOffset != 0;
    }

    public final boolean isScrolledForward() {
        return scrolledForward;
    }

    public final PageInfo getLastPage() {
        return lastPage;
    }

    public final float getPageOffsetFraction() {
        return pageOffsetFraction;
    }

    public final PageInfo getFirstPage() {
        return firstPage;
    }

    public final int getPageOffset() {
        return pageOffset;
    }

    public int getMaxOffset() {
        return maxOffset;
    }

    public int getMinOffset() {
        return minOffset;
    }

    // Shifts the measured pages in place when the delta keeps them within the offset bounds.
    public final boolean scrollBy(int delta) {
        // All checks below run before any field or page is touched, so a false return leaves this
        // result exactly as it was.
        int paddingSum = getBeforeContentPadding() + getAfterContentPadding();
        if (skipScroll || getItems().isEmpty() || firstPage == null) {
            return false;
        }
        int newPageOffset = pageOffset - delta;
        // The new offset must stay in [0, paddingSum): with 10 + 10 padding and pageOffset 5,
        // delta -3 gives 8 and continues, while delta 6 gives -1 and fails.
        if (newPageOffset < 0 || newPageOffset >= paddingSum) {
            return false;
        }
        // With the numbers above, fraction is -3 / 20 = -0.15; a pageOffsetFraction of 0.1 then
        // leaves 0.25, inside the open range (-0.5, 0.5).
        float fraction = paddingSum != 0 ? (float) delta / paddingSum : 0f;
        float remainingFraction = pageOffsetFraction - fraction;
        if (lastPage == null || remainingFraction >= 0.5f || remainingFraction <= -0.5f) {
            return false;
        }
        PageInfo firstInfo = (PageInfo) CollectionsKt.first(getItems());
        PageInfo lastInfo = (PageInfo) CollectionsKt.last(getItems());
        // Backward scrolls test -delta and forward ones test delta against the smaller of two
        // margins built from the first and last page offsets and the min and max offsets; a margin
        // equal to the step also refuses.
        if (delta < 0) {
            if (Math.min(firstInfo.getOffset() + paddingSum - getMinOffset(), lastInfo.getOffset() + paddingSum - getMaxOffset()) <= -delta) {
                return false;
            }
        } else if (Math.min(getMinOffset() - firstInfo.getOffset(), getMaxOffset() - lastInfo.getOffset()) <= delta) {
            return false;
        }
        pageOffsetFraction -= fraction;
        pageOffset -= delta;
        List list = getItems();
        int size = list.size();
        // Every page receives the same delta, after the offset and fraction are updated.
        for (int i = 0; i < size; ++i) {
            ((PageInfo) list.get(i)).applyScrollDelta(delta);
        }
        // scrolledForward only ever turns on here; a later negative delta does not clear it.
        if (!scrolledForward && delta > 0) {
            scrolledForward = true;
        }
        return true;
    }
}
