/*
 * Copies the endorsement label from the basket response into the Endorsement model.
 */
package basket.mapper

import basket.Endorsement
import com.evsazo.shop.basket2.data.response.BasketEndorsementResponse

class EndorsementMapper {

    fun mapEndorsement(response: BasketEndorsementResponse): Endorsement {
        return Endorsement(
            label = response.label,
        )
    }
}
