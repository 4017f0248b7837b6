/*
 * Turns distinctive-feature responses into Feature models for one product page. toFeatures maps
 * each feature through toFeature, which finds the product whose id equals productId for the
 * selected image and label, builds the description, flags the selected product, and delegates the
 * size guide to SizeGuideMapper.
 */
package app.product.feature

import analytics.mapper.toMeasurement
import com.evsazo.shop.product.detail.data.feature.DistinctiveFeatureResponse
import com.evsazo.shop.product.detail.data.feature.DistinctiveFeaturesResponse
import com.evsazo.shop.product.detail.data.feature.DistinctiveProduct
import java.util.Locale

public class DistinctiveFeatureMapper(
    private val sizeGuideMapper: SizeGuideMapper
) {

    private fun buildDescription(featureResponse: DistinctiveFeatureResponse): String {
        // A null or empty count falls back to the description; otherwise label and count are
        // joined by one space, so label "Size" with count "12" gives "Size 12".
        return if (featureResponse.count.isNullOrEmpty()) {
            featureResponse.description
        } else {
            // Locale.ROOT keeps the output the same whatever the device locale.
            String.format(Locale.ROOT, "%s %s", featureResponse.label, featureResponse.count)
        }
    }

    private fun findProductById(products: List<DistinctiveProduct>, id: String): DistinctiveProduct? {
        return products.find { it.id == id }
    }

    /**
     * Only products whose id equals productId get selected true; images are dropped when
     * displayImages is false.
     */
    private fun mapProducts(products: List<DistinctiveProduct>, displayImages: Boolean, productId: String) = products.map {
        Product(
            it.id,
            if (displayImages) it.imageUrl else null,
            it.label,
            it.id == productId,
            it.onClickMeasurement?.toMeasurement()
        )
    }

    fun toFeature(featureResponse: DistinctiveFeatureResponse, productId: String): Feature {
        // Null when no product matches, which leaves the selected image and label null.
        val selectedProduct = findProductById(featureResponse.products, productId)
        return Feature(
            featureResponse.label,
            buildDescription(featureResponse),
            if (featureResponse.displayImages) {
                selectedProduct?.imageUrl
            } else {
                null
            },
            selectedProduct?.label,
            mapProducts(featureResponse.products, featureResponse.displayImages, productId),
            featureResponse.sizeAdvice,
            sizeGuideMapper.map(featureResponse.sizeGuide)
        )
    }

    fun toFeatures(featuresResponse: DistinctiveFeaturesResponse?, productId: String): FeatureList? =
        featuresResponse?.run {
            FeatureList(features.map { toFeature(it, productId) })
        }
}
