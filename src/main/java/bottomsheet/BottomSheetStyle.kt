/*
 * Holds the heading and content paddings for a bottom sheet, built through two composable
 * factories that read spacing from AppTheme. default pads the content on start, top and end, while
 * edgeToEdgeContent pads it only on top, so the content reaches both sides of the sheet. Both
 * factories use the same heading padding by default.
 */
package bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

data class BottomSheetStyle internal constructor(
    val headingPadding: PaddingValues,
    val contentPadding: PaddingValues,
) {
    companion object {

        @Composable
        fun edgeToEdgeContent(
            contentPadding: PaddingValues = PaddingValues(top = topSpacing),
            headingPadding: PaddingValues = headingPaddingValues,
        ) = BottomSheetStyle(headingPadding, contentPadding)

        @Composable
        fun default(
            contentPadding: PaddingValues = contentPaddingValues,
            headingPadding: PaddingValues = headingPaddingValues,
        ) = BottomSheetStyle(headingPadding, contentPadding)

        /**
         * Normal spacing on both sides and tight spacing above; these getters are composable
         * because AppTheme spacing is read from the current theme.
         */
        private val contentPaddingValues: PaddingValues
            @Composable get() =
                PaddingValues(start = horizontalSpacing, top = topSpacing, end = horizontalSpacing)

        private val headingPaddingValues: PaddingValues
            @Composable get() =
                PaddingValues(start = horizontalSpacing, top = topSpacing, end = horizontalSpacing)

        private val topSpacing: Dp
            @Composable get() = AppTheme.spacing.tight()

        /**
         * Public, unlike the other spacings, so code outside this object can match the sheet's
         * horizontal inset.
         */
        val horizontalSpacing: Dp
            @Composable get() = AppTheme.spacing.normal()
    }
}
