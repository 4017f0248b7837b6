package app.slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import evbedor.EvbeDorType

/** The banner carousel slot's defaults. */
internal object ProductHistoryMapper {
    /** The carousel's header stacks its title over its subtitle. */
    fun evbeDorType(): EvbeDorType = EvbeDorType.VERTICAL

    /** The vertical space around a carousel the page gives no paddings. */
    @Composable
    fun spacing(): Dp = AppTheme.spacing.medium
}
