package ui.state

import com.evsazo.shop.product.detail.usp.Proposition

/**
 * The product's unique selling propositions, shown one under the other in the given order; the
 * list may be empty.
 */
data class UspsContentState(
    val items: List<Proposition>,
) : ViewState()
