package app.recommendations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Paddings, widths and close-button alignments of the add-on page, on a phone and in a dialog.
 */
object RecommendationsPageDefaults {
    val dialogMaxWidth: Dp = 642.dp
    val primaryTextStyle: Alignment.Horizontal = Alignment.Start
    val secondaryTextStyle: Alignment.Horizontal = Alignment.End
    val smallPadding: Dp = 16.dp
    val largePadding: Dp = 64.dp
    // Reads dialogMaxWidth and twice smallPadding, so both must be declared above this line.
    val dialogWidth: Dp = dialogMaxWidth + smallPadding * 2
    val horizontalPadding: Dp = 16.dp

    // Heights of 1280 and above count as tall and get 56; anything shorter gets 16.
    val pageBottomPaddingDialog: Dp
        @Composable
        get() = if (LocalConfiguration.current.screenHeightDp >= 1280) 56.dp else 16.dp
}
