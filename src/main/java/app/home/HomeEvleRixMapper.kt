/*
 * Maps an EvleRix response to HomeEvleRixComponent, delegating the deal to EvleRixMapper and
 * filling promoCode with a tracking name built from the injected clock.
 */
package app.home

import evlerix.EvleRixMapper
import app.deals.HomeEvleRixComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeEvleRixResponse
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class HomeEvleRixMapper(
    private val clock: Clock,
    private val evleRixMapper: EvleRixMapper,
    private val featureFlags: FeatureFlags,
) {
    private fun buildTrackingName(data: HomeEvleRixResponse.Data): String {
        val type = if (data.isSingleProductDeal) "product" else "list"
        // The day is taken in the Europe/Amsterdam zone whatever the clock's own zone, and a fixed
        // Clock makes the name predictable.
        val now = ZonedDateTime.now(clock.withZone(ZoneId.of("Europe/Amsterdam")))
        val date = DateTimeFormatter.ofPattern("dd").format(now)
        // The month ordinal indexes monthNames, so a list deal on 5 March (ordinal 2) yields
        // "home_list_dagaanbieding_05_mrt".
        val month = monthNames[now.month.ordinal].lowercase()
        return "home_${type}_dagaanbieding_${date}_${month}"
    }

    private fun isM2InViewHome() = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    fun map(response: HomeEvleRixResponse) = HomeEvleRixComponent(
        evleRix = evleRixMapper.map(response.data),
        m2Id = response.data.m2?.id?.takeIf { isM2InViewHome() },
        m2HookId = response.data.m2?.evleRixHookId,
        promoCode = buildTrackingName(response.data)
    )

    private companion object {
        // Twelve entries in calendar order, one per Month ordinal 0 to 11.
        val monthNames = arrayOf(
            "JAN", "FEB", "MRT", "APR", "MEI", "JUN",
            "JUL", "AUG", "SEP", "OKT", "NOV", "DEC"
        )
    }
}
