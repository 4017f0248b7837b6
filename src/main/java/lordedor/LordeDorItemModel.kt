/*
 * Wraps a LordeDorState so it can be shown as an AdBannerDisplayable.
 */
package lordedor

import app.lordedor.LordeDorState
import app.product.list.AdBannerDisplayable

data class LordeDorItemModel(
    val lordeDorState: LordeDorState,
) : AdBannerDisplayable
