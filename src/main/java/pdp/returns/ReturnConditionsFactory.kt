/*
 * Turns optional ReturnConditions into a ReturnConditionsState, or returns null when there are
 * none. buildState copies the text and builds a LinkTextState from the link's text and url, and
 * its click action sends that url to the supplied callback.
 */
package pdp.returns

import app.link.LinkTextState
import product.returns.ReturnConditions
import ui.state.ReturnConditionsState

class ReturnConditionsFactory {
    fun create(
        returnConditions: ReturnConditions?,
        onReturnConditionLinkClick: (url: String) -> Unit,
    ): ReturnConditionsState? {
        return if (returnConditions != null) {
            buildState(returnConditions, onReturnConditionLinkClick)
        } else {
            null
        }
    }

    private fun buildState(
        returnConditions: ReturnConditions,
        onClick: (url: String) -> Unit,
    ): ReturnConditionsState {
        val link = returnConditions.link
        return ReturnConditionsState(
            text = returnConditions.text,
            link = LinkTextState(link.text, link.url, LinkClickAction(link.url, onClick)),
        )
    }

    /**
     * As a data class, two actions with the same url and the same onClick instance compare equal,
     * which a plain lambda capturing the url would not.
     */
    data class LinkClickAction(private val url: String, private val onClick: (url: String) -> Unit) : () -> Unit {
        override fun invoke() {
            onClick(url)
        }
    }
}
