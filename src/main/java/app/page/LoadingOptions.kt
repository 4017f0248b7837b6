/*
 * Loading-screen options: whether to show the top bar (default true), plus an optional shimmer
 * composable.
 */
package app.page

import androidx.compose.runtime.Composable

data class LoadingOptions(
    val showTopBar: Boolean = true,
    val shimmerPage: (@Composable () -> Unit)? = null,
)
