/*
 * Holds button text and an optional style, null by default.
 */
package app.compose.tooling

data class ButtonState(
    val text: String,
    val buttonStyle: ButtonStyleState? = null,
)
