/*
 * Converts a subscription offer response into subscription data. BasketMapper uses it for every
 * subscription, while BasketResultMapper uses it only for the SELECT one.
 */
package basket.mapper

import basket.BasketSubscriptionData
import com.evsazo.shop.basket2.data.response.BasketSubscriptionResponse
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import com.evsazo.shop.user.country.Country

class SubscriptionMapper {

    fun mapSubscription(response: BasketSubscriptionResponse): BasketSubscriptionData {
        // The type and the country code are converted by exact constant name with valueOf, and no
        // fallback is applied.
        return BasketSubscriptionData(
            ctaLabel = response.callToActionLabel,
            infoLabel = response.infoLabel,
            price = response.price,
            subtitle = response.subtitle,
            title = response.title,
            isAddedToBasket = response.addedToBasket,
            type = BasketSubscriptionType.valueOf(response.type),
            country = Country.valueOf(response.countryCode),
        )
    }
}
