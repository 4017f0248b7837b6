/*
 * Maps a domain Advertisement to the view data shown in the ad slot.
 */
package app.ads.viewdata

import advertisement.Advertisement

/**
 * Copies every display field as is; only the DSA label flag comes from the caller.
 */
internal fun Advertisement.toViewData(
    isDsaLabelEnabled: Boolean
) = AdvertisementViewData(
    id = id,
    image = image,
    title = title,
    subtitle = subtitle,
    disclaimer = disclaimer,
    backgroundColor = backgroundColor,
    m2Id = m2Id,
    isDsaLabelEnabled = isDsaLabelEnabled
)
