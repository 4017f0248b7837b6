package app.balloon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import app.theme.Palette as Colors
import com.skydoves.balloon.compose.rememberBalloonBuilder
import td0.m_2
import app.theme.AppTheme

@Composable
fun rememberBalloon(builder: m_2.a_2.() -> Unit = {}): m_2.a_2 {
    val background = AppTheme.colors.background
    val arrowColor = Colors.black
    return rememberBalloonBuilder {
        W0(td0.c_2.ALIGN_ANCHOR)
        V0(td0.a_2.TOP)
        X0(8)
        Z0(background.toArgb())
        j1(8)
        l1(8)
        b1(8f)
        f1(true)
        q1(arrowColor.toArgb())
        s1(yd0.b_2)
        d1(true)
        // Runs after the defaults above, so anything the caller sets here overrides them.
        builder()
    }
}
