package look.summary.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.AssetPagerDimens

/**
 * Where a look page's show button sits: lifted above the category bar, and clear of the page's
 * bottom edge by the asset pager's padding.
 */
internal object EventFlow {
    fun offsetDp(): Dp = ScreenContent.barHeight + ScreenContent.barPadding

    fun bottomPadding(): Dp = Dp(AssetPagerDimens.INSTANCE.padding)
}
