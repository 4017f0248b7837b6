/*
 * Tracks the pager's current page and offset fraction in observable state cells, together with a
 * nearest-range tracker started at the initial page. Measure results feed updateFromMeasure, which
 * records the last page's key and snaps to its index; scrollToPage snaps directly and drops that
 * key; findPage uses the key to relocate the page by index.
 */
package app.pager;

import app.lazylayout.KeyIndexLookup;
import app.lazylayout.NearestRangeTracker;
import app.runtime.FloatCells;
import app.runtime.IntCells;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import app.unsigned.UnsignedConversionsKt;

public final class PagerScrollPosition {
    private boolean firstMeasured;
    private Object closestPageKey;
    private final MutableIntState currentPageState;
    private final MutableFloatState offsetFractionState;
    private final PagerState pager;
    private final NearestRangeTracker prefetchState;

    public PagerScrollPosition(int initialPage, float initialOffsetFraction, PagerState pager) {
        this.pager = pager;
        currentPageState = IntCells.create(initialPage);
        offsetFractionState = FloatCells.create(initialOffsetFraction);
        this.prefetchState = new NearestRangeTracker(initialPage, 30, 100);
    }

    private final void setCurrentPage(int page) {
        currentPageState.setValue(page);
    }

    private final void setOffsetFraction(float offsetFraction) {
        offsetFractionState.setValue(offsetFraction);
    }

    private final void snapToPage(int page, float offsetFraction) {
        setCurrentPage(page);
        prefetchState.update(page);
        // Math.abs(-0.0f) == 0.0f, so a negative zero is stored as plain 0.0f.
        setOffsetFraction(Math.abs(offsetFraction) == 0.0f ? 0.0f : offsetFraction);
    }

    public final void applyScrollDelta(int scrollDelta) {
        // Example: page size 400 and delta 100 add 0.25; a page size of 0 adds nothing instead of
        // dividing by zero.
        float fraction = pager.getPageSize() == 0 ? 0.0f : (float) scrollDelta / pager.getPageSize();
        setOffsetFraction(getCurrentPageOffsetFraction() + fraction);
    }

    public final int getRoundedPosition() {
        // Example: page 2, fraction 0.25, page size 400 gives (2 + 0.25) * 400 = 900.
        return UnsignedConversionsKt.floatToUnsignedInt((getCurrentPage() + getCurrentPageOffsetFraction()) * pager.getPageSize());
    }

    public final int getCurrentPage() {
        return currentPageState.getValue();
    }

    public final float getCurrentPageOffsetFraction() {
        return offsetFractionState.getValue();
    }

    public final NearestRangeTracker getPrefetchState() {
        return prefetchState;
    }

    public final int findPage(TopSummary summary, int index) {
        int page = KeyIndexLookup.findIndexByKey(summary, closestPageKey, index);
        // The current page and tracker change only when the key lookup returns a different index
        // from the one passed in.
        if (index != page) {
            setCurrentPage(page);
            prefetchState.update(index);
        }
        return page;
    }

    public final void scrollToPage(int page, float offsetFraction) {
        snapToPage(page, offsetFraction);
        closestPageKey = null;
    }

    public final void applyOffsetFraction(float offsetFraction) {
        setOffsetFraction(offsetFraction);
    }

    public final void updateFromMeasure(PageMeasureResult measureResult) {
        PageInfo lastPage = measureResult.getLastPage();
        closestPageKey = lastPage != null ? lastPage.getKey() : null;
        // Until some measure has produced items nothing is snapped; after that even an empty
        // result snaps, to page 0 when there is no last page.
        if (firstMeasured || !measureResult.getItems().isEmpty()) {
            firstMeasured = true;
            PageInfo currentInfo = measureResult.getLastPage();
            snapToPage(currentInfo != null ? currentInfo.getIndex() : 0, measureResult.getPageOffsetFraction());
        }
    }
}
