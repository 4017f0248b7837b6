package usps

import com.evsazo.shop.product.detail.usp.Proposition
import ui.state.UspsContentState

/** The product's selling points (their labels) as one section; null when there are none. */
class UspsMapper {
    fun map(usps: List<Any>?): UspsContentState? =
        usps?.takeIf { it.isNotEmpty() }?.let { labels ->
            UspsContentState(items = labels.map { Proposition(label = it.toString()) })
        }
}
