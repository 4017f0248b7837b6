/*
 * Holds one shared composable lambda for a slot with an AnimatedVisibilityScope receiver; it shows
 * an indeterminate CircularProgressIndicator.
 */
package app.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    val content: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        CircularProgressIndicator()
    }
}
