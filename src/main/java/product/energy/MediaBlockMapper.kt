/*
 * Converts a product media response plus its distinctive features into a MediaBlock. mapMediaBlock
 * is the only public entry: it returns null when no media response is given, and otherwise runs
 * each private mapper on its own part of the response. Because each part is mapped independently,
 * a missing or unusable piece yields null or an empty list for that field alone. Promotion
 * details, the colour feature and previews are delegated to the three injected mappers.
 */
package product.energy

import app.product.documents.toDocuments
import app.product.feature.DistinctiveFeatureMapper
import app.product.feature.Feature
import color.parseHexColor
import com.evsazo.shop.product.data.response.ProductTagResponse
import com.evsazo.shop.product.data.response.ProductTagType
import com.evsazo.shop.product.detail.data.feature.DistinctiveFeaturesResponse
import com.evsazo.shop.product.detail.data.media.EnergyComponent
import com.evsazo.shop.product.detail.data.media.MediaPreviewMapper
import com.evsazo.shop.product.detail.data.media.MediaResponse
import com.evsazo.shop.product.detail.data.media.PromotionLabel
import promotion.PromotionMapper

class MediaBlockMapper(
    private val promotionDialogMapper: PromotionMapper,
    private val featuresMapper: DistinctiveFeatureMapper,
    private val previewMapper: MediaPreviewMapper
) {

    /**
     * Keeps only dark and light label tags; tags without a label text are skipped.
     */
    private fun mapMediaLabels(labels: List<ProductTagResponse>?): List<MediaLabel> {
        // A null tag list gives an empty list rather than null, so MediaBlock.mediaLabels is never
        // null.
        if (labels == null) return emptyList()
        // Example: tags DARK_LABEL "New", LIGHT_LABEL with a null label and one of any other type
        // give a single MediaLabel(isDark = true, "New").
        return labels.filter { it.type == ProductTagType.DARK_LABEL || it.type == ProductTagType.LIGHT_LABEL }.mapNotNull {
            it.label?.let { labelText -> MediaLabel(isDark = it.type == ProductTagType.DARK_LABEL, labelText) }
        }
    }

    private fun mapMediaPromotions(promotionsList: List<PromotionLabel>?): List<MediaPromotion> {
        // As with labels, a null list maps to empty; every promotion is kept, and a missing label,
        // icon, details, type or m2 just becomes null in its field.
        if (promotionsList == null) return emptyList()
        return promotionsList.map { promo ->
            val promotionText = promo.label
            val promotionIconUrl = promo.icon?.url
            val promotionDialog = promo.details?.let { promotionDialogMapper.mapPromotionDetails(it) }

            MediaPromotion(promotionText, promotionIconUrl, promotionDialog, promo.type, promo.m2?.id)
        }
    }

    private fun mapEnergyLabel(energyLabel: EnergyComponent): EnergyLabel? {
        val labelColor = energyLabel.labelColor.parseHexColor()
        val textColor = energyLabel.textColor.parseHexColor()

        // Both colours and the class text must be present; if parseHexColor returns null for either
        // colour, no label is shown.
        return if (labelColor != null && textColor != null && energyLabel.newEnergyLabel != null) {
            EnergyLabel(
                    efficiencyClass = EfficiencyClass(energyLabel.newEnergyLabel, textColor),
                    color = labelColor
            )
        } else {
            null
        }
    }

    // The key of the color option selects the matching distinctive feature
    private fun findColorFeature(
        mediaResponse: MediaResponse,
        featuresResponse: DistinctiveFeaturesResponse?,
        productId: String
    ): Feature? {
        // Only the first option of type DISTINCTIVE_FEATURE_COLOR is used; any later colour
        // options are ignored.
        val colorOptionKey = mediaResponse.options
            ?.firstOrNull { it.type == "DISTINCTIVE_FEATURE_COLOR" }?.key

        // The first feature whose key matches wins; a null features response or a null feature
        // list gives a null colour feature.
        val colorDistinctiveFeatureResponse = featuresResponse?.features
            ?.firstOrNull { it.key == colorOptionKey }

        return colorDistinctiveFeatureResponse?.let {
            // productId is passed through unchanged to the feature mapper.
            featuresMapper.toFeature(it, productId)
        }
    }

    fun mapMediaBlock(
        mediaResponse: MediaResponse?,
        distinctiveFeaturesResponse: DistinctiveFeaturesResponse?,
        productId: String
    ): MediaBlock? {
        mediaResponse ?: return null

        // An absent energy component and a component whose colours fail to parse both give a null
        // energyLabel.
        val labelListFromMediaResponse = mediaResponse.energyComponent?.let { mapEnergyLabel(it) }
        val mediaLabels = mapMediaLabels(mediaResponse.tags)
        val mediaPromotions = mapMediaPromotions(mediaResponse.promotions)
        val documents = mediaResponse.toDocuments()
        val colorFeature = findColorFeature(mediaResponse, distinctiveFeaturesResponse, productId)
        val previews = mediaResponse.previews?.mapNotNull { with(previewMapper) { it.mapPreview() } } ?: emptyList()

        return MediaBlock(
            energyLabel = labelListFromMediaResponse,
            mediaLabels = mediaLabels,
            mediaPromotions = mediaPromotions,
            documents = documents,
            colorFeature = colorFeature,
            previews = previews,
            previewUrl = mediaResponse.previewUrl
        )
    }
}
