/*
 * Holds the label and click handler that each bottom bar button renders.
 */
package consent.bottombar

data class ButtonState(val onClick: () -> Unit, val text: String)
