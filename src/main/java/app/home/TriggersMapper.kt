/*
 * Converts the triggers response into a list of home triggers, translating each type string to a
 * deal category and dropping any trigger whose type is not recognised.
 */
package app.home

import app.deals.DealCategory
import app.deals.HomeTrigger
import app.deals.HomeTriggersComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeTriggersResponse

class TriggersMapper(
    private val featureFlags: FeatureFlags
) {

    private fun isM2InViewEnabled(): Boolean = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    /**
     * Matching is exact and case-sensitive: "GIFTS" maps to GIFTS, while "gifts" or any unlisted
     * value becomes UNKNOWN.
     */
    private fun String.toTriggerType(): DealCategory = when (this) {
        "SUBCATEGORY" -> DealCategory.SUBCATEGORY
        "ALL_DEALS" -> DealCategory.ALL_DEALS
        "GIFTS" -> DealCategory.GIFTS
        "TOP_CATEGORY" -> DealCategory.TOP_CATEGORY
        "SHOP_THE_LOOK" -> DealCategory.SHOP_THE_LOOK
        "SELECT_DEALS" -> DealCategory.SELECT_DEALS
        "GIFT_CARDS" -> DealCategory.GIFT_CARDS
        else -> DealCategory.UNKNOWN
    }

    /**
     * Filtering happens after mapping, so each trigger is fully built first; for example, types
     * "GIFTS", "gifts" and "NEWS" yield one trigger. Surviving triggers keep the response order.
     */
    fun map(response: HomeTriggersResponse): HomeTriggersComponent = HomeTriggersComponent(
        response.data.triggers
            .map {
                // m2Id is null when m2 is absent or the flag is off, with the flag read once per
                // trigger; m2HookId is kept whenever m2 is present.
                HomeTrigger(
                    type = it.type.toTriggerType(),
                    title = it.title,
                    link = it.link,
                    imageUrl = it.imageUrl,
                    backgroundColor = it.backgroundColor,
                    promoCode = it.promoCode,
                    m2Id = it.m2?.id.takeIf { isM2InViewEnabled() },
                    m2HookId = it.m2?.triggerClickHookId
                )
            }
            .filterNot { it.type == DealCategory.UNKNOWN }
    )
}
