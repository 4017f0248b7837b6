/*
 * Converts a products analytics response into the domain component by copying each field across,
 * with the nested products mapped one by one. The mapper holds no state and is called by the
 * repository once the network call returns.
 */
package app.analytics3

import analytics.events.ProductAnalyticsComponent
import analytics.events.ProductsAnalyticsComponent
import com.evsazo.shop.analytics.firebase.data.ProductsAnalyticsResponse

public object ProductAnalyticsMapper {
    /**
     * A null products list stays null rather than becoming empty, and each product's count field
     * becomes quantity, the only field that changes name on the way through.
     */
    public fun toDomain(response: ProductsAnalyticsResponse): ProductsAnalyticsComponent {
        return ProductsAnalyticsComponent(
            currency = response.currency,
            totalPrice = response.totalPrice,
            totalShipping = response.totalShipping,
            products = response.products?.map { product ->
                ProductAnalyticsComponent(
                    id = product.id,
                    name = product.name,
                    price = product.price,
                    shipping = product.shipping,
                    categories = product.categories,
                    brand = product.brand,
                    sellerCategory = product.sellerCategory,
                    seller = product.seller,
                    promo = product.promo,
                    orderable = product.orderable,
                    chunk = product.chunk,
                    brick = product.brick,
                    quantity = product.count,
                )
            }
        )
    }
}
