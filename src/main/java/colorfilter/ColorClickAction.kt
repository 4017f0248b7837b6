/*
 * Binds one filter choice to its click handler; invoking the object passes that choice to the
 * handler.
 */
package colorfilter

import app.events.FilterChoice

data class ColorClickAction(
    val data: FilterChoice,
    val onClick: (FilterChoice) -> Unit,
): () -> Unit {
    fun performClick() {
        onClick(data)
    }

    override fun invoke() {
        performClick()
    }
}
