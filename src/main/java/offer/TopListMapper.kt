/*
 * Converts a top product list query response into a TopPage. map creates one TOPLIST analytics
 * container with one group in it. That group is shared with the product list, where each product
 * with a hash gets an item carrying its hash and rank, and with ObjectRecommendationMapper, which
 * derives its own variant from it. Products, recommendations and the category header are each
 * mapped from the same response. A response without data still yields a page with a zero total, an
 * empty product list and null sections.
 */
package offer

import app.analytics2.IdGenerator
import app.analytics2.M2Container
import app.analytics2.M2Group
import app.catalog.LordeDorItem
import app.catalog.ProductListItem
import app.catalog.ProductListPage
import app.measurement.FulfillmentLabel
import app.measurement.OfferAvailability
import com.apollographql.apollo3.api.ApolloResponse
import app.offer.DeliveryInformation
import app.offer.PageSection
import app.offer.TopPage
import app.product.pricing.ProductRating
import app.search.repository.TopProductListQuery

class TopListMapper(
    private val bestOfferMapper: BestOfferMapper,
    private val productTypeMapper: ProductTypeMapper,
    private val objectRecommendationMapper: ObjectRecommendationMapper,
    private val idGenerator: IdGenerator
) {

    private fun ProductListItem.isValid(): Boolean = bestOffer != null && title != null

    /**
     * Builds the category header only when a lordeDor item exists. The product total and
     * early-termination flag come from the product list page and default to 0 and false, and a
     * missing list page URL falls back to "/".
     */
    private fun mapPrice(lordeDorItem: LordeDorItem?, productListPage: ProductListPage?) =
        lordeDorItem?.let {
            PageSection.LordeDor(
                categoryName = lordeDorItem.name,
                totalProductsCount = productListPage?.total ?: 0,
                isEarlyTerminated = productListPage?.earlyTerminated ?: false,
                listPageUrl = lordeDorItem.listPageUrl ?: "/",
                topListPageUrl = lordeDorItem.topListPageUrl
            )
        }

    /**
     * Delivery information exists only when a delivery duration is known. Availability adds
     * scarcity info only for IN_STOCK or SCARCE; any other value leaves it null.
     */
    private fun ProductListItem.BestOffer.mapAvailability(): DeliveryInformation? =
        deliveryDuration
            ?.let {
                val deliveryInformation = when (availability) {
                    OfferAvailability.IN_STOCK -> DeliveryInformation.ScarcityLevel.IN_STOCK
                    OfferAvailability.SCARCE -> DeliveryInformation.ScarcityLevel.SCARCE
                    else -> null
                }?.let {
                    DeliveryInformation.ScarcityInfo(it)
                }
                DeliveryInformation(it, deliveryInformation)
            }

    /**
     * Pairs each product with its edge so rollups can be read from the edge, drops products
     * without a best offer or title, then ranks the rest 1-based with no gaps. For example, edges
     * [valid A, invalid B, valid C] give A rank 1 and C rank 2. take(10) runs last, so at most
     * ranks 1 to 10 are returned, and a null product list gives an empty list. In each rating, a
     * missing average becomes 0 and a total of 12 gives the label "(12)".
     */
    private fun mapProducts(products: ProductListPage.Products?, m2Group: M2Group) =
        products?.edges
            ?.mapNotNull { edge -> edge?.node?.productListItem?.let { product -> edge to product } }
            ?.filter { (_, product) -> product.isValid() }
            ?.mapIndexed { index, (edge, product) ->
                Triple(index + 1, edge, product)
            }
            ?.map { (position, edge, product) ->
                PageSection.Product2(
                    id = product.id,
                    title = product.title,
                    type = productTypeMapper.toProductType(product.productType),
                    hasRollups = edge.rollups != null,
                    isExplicitContent = product.explicit == true,
                    isSelect = product.bestOffer?.fulfillmentLabel == FulfillmentLabel.SELECT,
                    imageUrl = product.assets?.firstOrNull()?.renditions?.firstOrNull()?.url,
                    rating = product.reviews?.let { reviews ->
                        ProductRating(
                            value = reviews.averageRating?.toFloat() ?: 0.0f,
                            reviewsCountLabel = "(${reviews.total})",
                            reviewCount = reviews.total
                        )
                    },
                    specificationSummary = product.specifications?.summary,
                    deliveryInformation = product.bestOffer?.mapAvailability(),
                    bestOffer = product.bestOffer?.let {
                        // Product tiles use toOfferModel, while recently viewed products use
                        // toOfferModelV2.
                        bestOfferMapper.toOfferModel(it)
                    },
                    url = product.url,
                    promoParameter = product.promoParameter,
                    rank = position,
                    m2Data = product.hash?.let { m2Group.createItem(idGenerator, listOf(it), position = position) }
                )
            }
            ?.take(10)
        ?: emptyList()

    fun map(
        data: ApolloResponse<TopProductListQuery.Data>
    ): TopPage {
        // The container and its group are created anew on every call, so each mapped page has its
        // own analytics objects.
        val container = M2Container.Factory.create(idGenerator, M2Container.PageType.TOPLIST)
        val m2Group = container.createGroup(idGenerator)
        // data.data is null when the response carries no data, and each field below then falls
        // back through its safe calls.
        return data.data.let {
            val productListPage = it?.search?.productListPage
            // totalProducts is the page total reported by the search, not the size of the mapped
            // list, which holds at most ten products.
            TopPage(
                totalProducts = productListPage?.total ?: 0,
                products = mapProducts(productListPage?.products, m2Group),
                recommendations = objectRecommendationMapper.map(
                    it?.objectRecommendations,
                    m2Group,
                    idGenerator
                ),
                recentlyViewed = null,
                m2Container = container,
                m2Group = m2Group,
                lordeDorItem = mapPrice(it?.category?.lordeDorItem, productListPage)
            )
        }
    }
}
