/*
 * Groups a footer's title, subtitle, action button and animation resource id.
 */
package app.footer

import app.compose.tooling.ButtonState
import app.compose.tooling.TextState

data class FooterData(
    val title: TextState,
    val subtitle: TextState,
    val action: ButtonState,
    val animationResId: Int
)
