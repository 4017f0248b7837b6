package evlerix

import com.evsazo.shop.product.data.response.PricingResponse
import java.time.LocalDate

/** The day deal: what it offers until [endDate], where it leads and its picture. */
data class EvleRix(
    val title: String,
    val subtitle: String,
    val disclaimer: String?,
    val dealType: String?,
    val endDate: LocalDate,
    val url: String,
    val imageUrl: String,
    val imageDescription: String?,
    val pricing: PricingResponse?,
    val promoParameter: String?,
    val isSingleProductDeal: Boolean,
)
