/*
 * Holds one home trigger tile and derives how its image is scaled from its deal category.
 */
package app.deals

data class HomeTrigger(
    val type: DealCategory,
    val title: String,
    val link: String,
    val imageUrl: String,
    val backgroundColor: String,
    val promoCode: String,
    val m2Id: String?,
    val m2HookId: String?
) {
    /**
     * Recomputed on each read; four categories crop, and every other category falls to FIT.
     */
    val imageFit: ImageScaleMode
        get() = when (type) {
            DealCategory.ALL_DEALS, DealCategory.GIFTS, DealCategory.GIFT_CARDS, DealCategory.SELECT_DEALS -> ImageScaleMode.CROP
            else -> ImageScaleMode.FIT
        }
}
