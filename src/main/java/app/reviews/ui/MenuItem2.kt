/*
 * Defines the three kinds of menu entry a screen can draw, each with a label and click callback.
 */
package app.reviews.ui

sealed class MenuItem2(val text: String, val onClick: () -> Unit) {

    class Basic(text: String, onClick: () -> Unit) : MenuItem2(text, onClick)

    class Toggle(
            text: String,
            val enabled: Boolean = true,
            val highlighted: Boolean = false,
            onClick: () -> Unit
    ) : MenuItem2(text, onClick)

    class Destructive(text: String, onClick: () -> Unit) : MenuItem2(text, onClick)
}
