package mapping

import brand.usp.model.BrandUsps
import com.evsazo.shop.product.detail.data.brand.BrandUspsResponse
import product.brand.usps.BrandUspsMapper

/** Turns the page's brand USP section into its model; null when it is not shown. */
interface BrandUspsResponseMapper : BrandUspsMapper {
    override fun map(response: BrandUspsResponse?): BrandUsps?
}
