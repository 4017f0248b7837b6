/*
 * Converts the advertising ConsiderationAd into the UI's ConsiderationAdItemModel. It copies text,
 * colour, tracking and product fields straight across and turns the logo type string into a logo
 * height.
 */
package ads

import advertising.ConsiderationAd
import androidx.compose.ui.unit.dp

class ConsiderationAdMapper {

    /**
     * A pure mapping with no state in the class, so one instance can map any number of ads.
     */
    fun toUiModel(considerationAd: ConsiderationAd): ConsiderationAdItemModel =
        ConsiderationAdItemModel(
            ConsiderationAdData(
                advertiserId = considerationAd.advertiserId,
                provider = considerationAd.provider,
                banner = Banner2(
                    title = considerationAd.banner.title,
                    subtitle = considerationAd.banner.subtitle,
                    backgroundColor = considerationAd.banner.backgroundColor,
                    logo = Logo(
                        url = considerationAd.banner.logo.url,
                        contentDescription = considerationAd.banner.logo.contentDescription,
                        height = when (LogoType.valueOf(considerationAd.banner.logo.type)) {
                            // WORDMARK logos get 18 dp and EMBLEM logos get 32 dp.
                            // LogoType.valueOf throws IllegalArgumentException when the type
                            // string does not exactly match a constant name, including case. An
                            // unknown type therefore fails the whole mapping instead of falling
                            // back to a default height.
                            LogoType.WORDMARK -> 18.dp
                            LogoType.EMBLEM -> 32.dp
                        }
                    ),
                    tracking = Tracking(
                        impressionBeaconUrl = considerationAd.banner.tracking.impressionBeaconUrl,
                        viewableImpressionBeaconUrl = considerationAd.banner.tracking.viewableImpressionBeaconUrl,
                        clickBeaconUrl = considerationAd.banner.tracking.clickBeaconUrl,
                    ),
                    m2Id = considerationAd.banner.m2Id
                ),
                products = considerationAd.products
            )
        )
}
