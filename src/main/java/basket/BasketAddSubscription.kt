/*
 * Pairs a Country with a BasketSubscriptionType as one immutable value.
 */
package basket

import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import com.evsazo.shop.user.country.Country

data class BasketAddSubscription(
    val country: Country,
    val type: BasketSubscriptionType,
)
