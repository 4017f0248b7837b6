package app.pdp.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import app.theme.Palette as Colors
import app.theme.AppTheme
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import td0.a_2
import td0.c_2
import app.common.state.b_2

@Composable
internal fun rememberTooltip(
    block: Balloon.Builder.() -> Unit
): Balloon.Builder {
    // Colors are read here because the builder lambda is not composable.
    val tooltipBackground = AppTheme.ui.tooltipBackground
    val tooltipText = Colors.tooltipText
    return rememberBalloonBuilder {
        W0(c_2.ALIGN_ANCHOR)
        V0(a_2.TOP)
        X0(8)
        Z0(tooltipBackground.toArgb())
        j1(8)
        l1(8)
        b1(8f)
        f1(true)
        q1(tooltipText.toArgb())
        s1(b_2)
        d1(true)
        // This runs after the defaults above, so anything the caller sets is applied last and can
        // replace them.
        block()
    }
}
