/*
 * Maps a product's size guide data onto the bottom sheet state, taking the table title, markdown,
 * text and optional image from its measuring table.
 */
package app.pdp.features

import app.product.feature.SizeGuideData
import app.sizeguide.SizeGuideBottomSheetState

class SizeGuideMapper {

    /**
     * The image is built only when imageUrl is non-null; otherwise image stays null.
     */
    fun toSizeGuideModel(sizeGuide: SizeGuideData) =
        SizeGuideBottomSheetState(
            title = sizeGuide.title,
            table = SizeGuideBottomSheetState.TableState(
                title = sizeGuide.measuringTable.title,
                markdown = sizeGuide.measuringTable.table
            ),
            image = sizeGuide.measuringTable.let { table ->
                table.imageUrl?.let { imageUrl ->
                    SizeGuideBottomSheetState.ImageState(
                        title = table.imageTitle,
                        url = imageUrl
                    )
                }
            },
            text = sizeGuide.measuringTable.text
        )
}
