package tooling

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.tooling.themedColor

/** The layout variant a screen's content is subscribed to, by key. */
data class Subscription(val key: String)

/** Null where no screen sets a variant, which the readers take as the default. */
val LocalSubscription = staticCompositionLocalOf<Subscription?> { null }

@Composable
fun currentSubscription(): Subscription? = LocalSubscription.current

/** The first colour in light mode, the second in dark mode; a change of colour animates. */
@Composable
fun animatedColor(light: Color, dark: Color): Color = animateColorAsState(themedColor(light, dark)).value
