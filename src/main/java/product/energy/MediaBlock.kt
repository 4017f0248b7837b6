/*
 * Media data for one product page, bundling the energy label, tag labels, promotions, documents,
 * colour feature and previews that MediaBlockMapper assembles.
 */
package product.energy

import app.product.documents.PdpDocument
import app.product.feature.Feature
import app.product.media.MediaItem

data class MediaBlock(
    val energyLabel: EnergyLabel?,
    val mediaLabels: List<MediaLabel>,
    val mediaPromotions: List<MediaPromotion>,
    val documents: List<PdpDocument>?,
    val colorFeature: Feature?,
    val previews: List<MediaItem>,
    val previewUrl: String?
)
