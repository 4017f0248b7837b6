package product.returns

import com.evsazo.shop.product.detail.data.melbera.MelbeRaResponse

/**
 * The return conditions the buy block carries; null when there is no buy block or it has none.
 */
class ReturnConditionsMapper {
    fun map(response: MelbeRaResponse?): ReturnConditions? =
        response?.returnConditions?.let { conditions ->
            ReturnConditions(
                text = conditions.text,
                link = ReturnLink(conditions.link.text, conditions.link.url),
            )
        }
}
