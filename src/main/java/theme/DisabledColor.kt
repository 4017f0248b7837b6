package theme

import androidx.compose.ui.graphics.Color

/** The colour as drawn on a disabled control: the same hue at 38 % of its alpha. */
fun Color.toDisabled(): Color = copy(alpha = alpha * 0.38f)
