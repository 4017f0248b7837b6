package ads

import advertising.ConsiderationAd
import androidx.compose.ui.unit.dp

class ConsiderationAdMapper {

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for a logo height that names
     * no BottomSheetUi constant, failing the whole mapping.
     */
    fun toUiModel(considerationAd: ConsiderationAd): ScreenContent =
        ScreenContent(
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
                        height = when (BottomSheetUi.valueOf(considerationAd.banner.logo.height)) {
                            // The when has no else branch, so a new BottomSheetUi constant will
                            // not compile until it is given a height here.
                            BottomSheetUi.WORDMARK -> 18.dp
                            BottomSheetUi.EMBLEM -> 32.dp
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
