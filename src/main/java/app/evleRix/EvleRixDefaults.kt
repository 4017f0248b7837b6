package app.evleRix

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.theme.Palette as Colors

/** The day-deal widget's text styles (the Kotlin form of the compiled EvleRixDefaults.java beside it). */
object EvleRixDefaults {
    // A new style is built on each read. The disclaimer differs from the subtitle in its color,
    // in size 11 against 13, and in its weight.
    val disclaimerTextStyle: TextStyle
        @Composable get() = TextStyle(ColorProvider(Colors.disclaimerColor), 11.sp, FontWeight.Normal, TextAlign.Center)

    val subtitleTextStyle: TextStyle
        @Composable get() = TextStyle(ColorProvider(Colors.subtitleColor), 13.sp, FontWeight.Bold, TextAlign.Center)
}
