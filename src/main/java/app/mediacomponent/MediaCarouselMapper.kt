/*
 * Turns a nullable MediaBlock into the MediaState the carousel renders, pairing block data with
 * the caller's click callbacks. map only handles null, returning null, and passes a present block
 * to mapMedia, which fills each optional field when its source data exists and hands promotions,
 * features and preview items to smaller helpers. Click handlers are wrapped in small action
 * objects that capture the data to pass back, so each callback later receives the item it was
 * built for.
 */
package app.mediacomponent

import ui.state.MediaState
import ui.state.MediaState.AwardLabelState
import ui.state.MediaState.AwarenessLabelState
import ui.state.MediaState.BookPreviewState
import ui.state.MediaState.ColorPickerState
import ui.state.MediaState.PackageInsertState
import app.product.documents.PdpDocument
import app.product.feature.Feature
import app.product.media.MediaItem
import app.product.media.VideoMedia
import app.product.media.ImageMedia
import product.energy.MediaBlock
import product.energy.MediaPromotion
import product.label.ProductLabels.AwardContent
import product.label.ProductLabels.AwarenessContent
import featureselection.FeatureMapper
import featureselection.OnOptionClick
import com.evsazo.shop.product.detail.data.media.PromotionLabelType

/*
 * This class maps MediaBlock to a consumable MediaState object.
 */
class MediaCarouselMapper(
    private val featureMapper: FeatureMapper
) {
    fun map(
        block: MediaBlock?,
        onMediaPromotionClick: (MediaPromotion) -> Unit,
        onBookPreviewClick: (String) -> Unit,
        onColorPickerClick: () -> Unit,
        onOptionClick: OnOptionClick,
        onPackageInsertDownloadClick: (PdpDocument) -> Unit,
        onImageThumbnailClick: () -> Unit,
        onPreviewClick: (Int, List<MediaItem>) -> Unit,
        onVideoClick: (VideoMedia) -> Unit,
        ): MediaState? {
            return block?.let {
                mapMedia(
                    block = it,
                    onMediaPromotionClick = onMediaPromotionClick,
                    onBookPreviewClick = onBookPreviewClick,
                    onColorPickerClick = onColorPickerClick,
                    onOptionClick = onOptionClick,
                    onPackageInsertDownloadClick = onPackageInsertDownloadClick,
                    onImageThumbnailClick = onImageThumbnailClick,
                    onPreviewClick = onPreviewClick,
                    onVideoClick = onVideoClick
                )
            }
    }

    private fun mapMedia(
        block: MediaBlock,
        onMediaPromotionClick: (MediaPromotion) -> Unit,
        onBookPreviewClick: (String) -> Unit,
        onColorPickerClick: () -> Unit,
        onOptionClick: OnOptionClick,
        onPackageInsertDownloadClick: (PdpDocument) -> Unit,
        onImageThumbnailClick: () -> Unit,
        onPreviewClick: (Int, List<MediaItem>) -> Unit,
        onVideoClick: (VideoMedia) -> Unit,
    ): MediaState {
        // Each section is independent, so a missing source leaves only that field null. Only the
        // first AWARD and the first AWARENESS promotion are used, the package insert is the first
        // document flagged isMedicine, and energyLabel and mediaLabels pass through unchanged.
        return MediaState(
            awardLabel = block.mediaPromotions.find { it.type == PromotionLabelType.AWARD }
                ?.let { mapAwardLabel(it, onMediaPromotionClick) },
            awarenessLabel = block.mediaPromotions.find { it.type == PromotionLabelType.AWARENESS }
                ?.let { mapAwarenessLabel(it, onMediaPromotionClick) },
            bookPreview = block.previewUrl?.let { previewUrl ->
                BookPreviewState(
                    onClick = BookPreviewClickAction(
                        bookPreviewUrl = previewUrl,
                        onClick = onBookPreviewClick
                    )
                )
            },
            colorPicker = block.colorFeature?.let {
                // featureMapper turns the colour feature into bottom sheet state and receives
                // onOptionClick for option taps, while onColorPickerClick is stored as the
                // picker's own click handler.
                ColorPickerState(
                    onClick = onColorPickerClick,
                    bottomSheetState = featureMapper.map(
                        feature = it,
                        onOptionClick = onOptionClick
                    )
                )
            },
            packageInsert = block.documents?.find { it.isMedicine }?.let {
                // The document that was found is captured in PackageInsertClickAction, so the
                // download callback receives exactly that PdpDocument.
                PackageInsertState(
                    onClick = PackageInsertClickAction(
                        packageInsert = it,
                        onClick = onPackageInsertDownloadClick
                    )
                )
            },
            energyLabel = block.energyLabel,
            onIndicatorClicked = onImageThumbnailClick,
            labels = block.mediaLabels,
            previews = block.previews.mapIndexed { index, item ->
                mapMediaItem(
                    item = item,
                    index = index,
                    list = block.previews,
                    onPreviewClick = onPreviewClick,
                    onVideoClick = onVideoClick
                )
            }
        )
    }

    /**
     * Returns null when the promotion has no text, so an award promotion without text produces no
     * award label at all; a missing icon URL becomes an empty string.
     */
    private fun mapAwardLabel(
        promotion: MediaPromotion,
        onMediaPromotionClick: (MediaPromotion) -> Unit
    ): AwardLabelState? =
        promotion.text?.let { text ->
            AwardLabelState(
                award = AwardContent(text, promotion.iconUrl.orEmpty()),
                m2Id = promotion.m2Id,
                onClick = PromotionClickAction(onMediaPromotionClick, promotion),
            )
        }

    /**
     * Follows the same text rule as awards, but keeps only the text for display and passes the
     * whole promotion back on click.
     */
    private fun mapAwarenessLabel(
        promotion: MediaPromotion,
        onMediaPromotionClick: (MediaPromotion) -> Unit
    ): AwarenessLabelState? =
        promotion.text?.let { text ->
            AwarenessLabelState(
                awareness = AwarenessContent(text),
                onClick = PromotionClickAction(onMediaPromotionClick, promotion),
            )
        }

    /**
     * index is the item's position in block.previews, and list is that whole list with videos
     * included. An image's index therefore refers to the mixed list.
     */
    private fun mapMediaItem(
        item: MediaItem,
        index: Int,
        list: List<MediaItem>,
        onPreviewClick: (Int, List<MediaItem>) -> Unit,
        onVideoClick: (VideoMedia) -> Unit,
    ): PreviewState {
        // ImageMedia and VideoMedia are the only branches and there is no else. For previews
        // [image, video, image], the last item gets an ImageClickAction with index 2 and the full
        // three-item list, while the video gets a VideoClickAction that carries the video itself.
        val onClick = when (item) {
            is ImageMedia -> {
                ImageClickAction(
                    index = index,
                    onClick = onPreviewClick,
                    previews = list,
                )
            }
            is VideoMedia -> {
                VideoClickAction(
                    onVideoClick,
                    item
                )
            }
        }
        // The item itself becomes the preview, so the view renders it next to the click action
        // chosen above.
        return PreviewState(
            onClick = onClick,
            preview = item
        )
    }
}
