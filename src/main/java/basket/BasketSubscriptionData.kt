/*
 * Immutable display values for one basket subscription: price and label texts, whether it is
 * already in the basket, and its country and type.
 */
package basket

import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import com.evsazo.shop.user.country.Country

data class BasketSubscriptionData(
    val price: String,
    val title: String,
    val subtitle: String,
    val ctaLabel: String,
    val infoLabel: String,
    val isAddedToBasket: Boolean,
    val country: Country,
    val type: BasketSubscriptionType
)
