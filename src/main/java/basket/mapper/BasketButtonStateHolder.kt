package basket.mapper

import basket.BasketTopSummaryData
import basket.CheckoutButtonData
import com.evsazo.shop.basket2.data.response.BasketTopSummaryResponse

/**
 * Maps the summary shown at the top of the basket, with its small checkout button.
 */
class BasketButtonStateHolder {

    fun mapTopSummary(topSummary: BasketTopSummaryResponse, button: CheckoutButtonData?): BasketTopSummaryData {
        return BasketTopSummaryData(
            total = topSummary.total,
            title = topSummary.title,
            button = button,
        )
    }
}
