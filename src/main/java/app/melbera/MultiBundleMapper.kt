/*
 * Converts a bulk response block into bundle options and the option to preselect.
 */
package app.melbera

import com.evsazo.shop.product.detail.data.melbera.BulkBlock
import com.evsazo.shop.product.detail.data.melbera.BulkOption

class MultiBundleMapper {

    fun mapBulkBlock(bulkBlock: BulkBlock): MultiBundleOptions {
        val options = bulkBlock.options?.map { option ->
            option.toOption()
        } ?: emptyList()
        val initialSelection = bulkBlock.options?.findInitialOption()

        return MultiBundleOptions(options = options, initialSelected = initialSelection)
    }

    /**
     * Picks the first option flagged selected, else the first option, else null for an empty list;
     * e.g. [A, B selected] gives B and unflagged [A, B] gives A. A missing list gives empty
     * options and null.
     */
    private fun List<BulkOption>.findInitialOption(): MultiBundleOption? =
        firstOrNull { it.selected }?.toOption() ?: run {
            firstOrNull()?.toOption() ?: run { null }
        }

    private fun BulkOption.toOption() =
        MultiBundleOption(
            title = label,
            discountLabel = discountLabel,
            price = totalPrice,
            quantity = quantity
        )
}
