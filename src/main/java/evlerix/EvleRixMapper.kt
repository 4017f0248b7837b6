package evlerix

import com.evsazo.shop.evlerix.data.response.EvleRixResponse

/** Maps a day deal as the home or the promotions response carries it. */
class EvleRixMapper {

    fun map(response: EvleRixResponse) = EvleRix(
        title = response.title,
        subtitle = response.subtitle,
        disclaimer = response.disclaimer,
        dealType = response.dealType,
        endDate = response.endDate,
        url = response.link.url,
        imageUrl = response.imageLink.url,
        imageDescription = response.imageLink.text,
        pricing = response.pricing,
        promoParameter = response.promoParameter,
        isSingleProductDeal = response.isSingleProductDeal,
    )
}
