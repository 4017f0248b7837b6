/*
 * Immutable value pairing a country with a basket subscription type; equality compares both
 * fields.
 */
package basket

import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import com.evsazo.shop.user.country.Country

data class BasketRemoveSubscription(
    val country: Country,
    val type: BasketSubscriptionType
)
