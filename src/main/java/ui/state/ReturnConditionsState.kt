/*
 * Holds a text string and a link state, and compares, hashes and prints by both fields.
 */
package ui.state

import app.link.LinkTextState

class ReturnConditionsState(
    val text: String,
    val link: LinkTextState,
) : ViewState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnConditionsState) return false

        if (text != other.text) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Standard 31-multiplier mix: a text hash of 5 and a link hash of 7 give 31 * 5 + 7 = 162.
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReturnConditionsState(text=$text, link=$link)"
    }
}
