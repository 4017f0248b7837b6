/*
 * Supplies a RowScope composable that draws nothing, usable as empty top-bar row content.
 */
package app.settings.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SettingsOverviewTopBarLambdas {
    val topBarLambda: @Composable RowScope.() -> Unit = {}
}
