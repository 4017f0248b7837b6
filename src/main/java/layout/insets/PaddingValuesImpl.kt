/*
 * Holds fixed start, top, end and bottom sizes and answers padding queries directly from them.
 * Only left and right depend on layout direction, where start and end are swapped. Two instances
 * are equal only when all four sizes match.
 */
package layout.insets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Padding values with fixed start, top, end and bottom sizes.
 */
class PaddingValuesImpl(
    private val start: Dp,
    private val top: Dp,
    private val end: Dp,
    private val bottom: Dp
) : ContentPaddingValues {
    override fun calculateBottomPadding(): Dp = bottom

    /**
     * Start is the left edge only under Ltr, and any other direction takes end; with start 8.dp
     * and end 16.dp, Rtl gives a left padding of 16.dp.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        return if (layoutDirection == LayoutDirection.Ltr) {
            start
        } else {
            end
        }
    }

    /**
     * This mirrors the left case, so the same values give a right padding of 8.dp under Rtl.
     */
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return if (layoutDirection == LayoutDirection.Ltr) {
            end
        } else {
            start
        }
    }

    override fun calculateTopPadding(): Dp = top

    override fun equals(other: Any?): Boolean {
        return other is PaddingValuesImpl &&
            start == other.start &&
            top == other.top &&
            end == other.end &&
            bottom == other.bottom
    }

    /**
     * The hash combines the same four sizes that equals compares, keeping equal instances in the
     * same hash bucket.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String =
        "PaddingValues(start=$start, top=$top, end=$end, bottom=$bottom)"
}
