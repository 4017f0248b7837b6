package app.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Clickable only when there is something to run: a null onClick leaves the element untouched.
 */
fun Modifier.optionalClickable(onClick: (() -> Unit)?): Modifier =
    if (onClick == null) this else clickable(onClick = onClick)
