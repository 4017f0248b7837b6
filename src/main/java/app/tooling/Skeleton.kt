package app.tooling

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

private val skeletonColor = Color(0xFFE6E6E6)

/**
 * While [isLoading], draws a grey placeholder block in place of the content (e.g. a price whose
 * amount has not arrived); otherwise the content is drawn as usual.
 */
fun Modifier.skeleton(isLoading: Boolean): Modifier =
    if (isLoading) drawWithContent { drawRect(skeletonColor) } else this
