package privacy.consent2

import app.theme.Palette as Colors
import resources.IconResources

/**
 * Sealed, so the set of headers is closed; each pairs a colour with a resource id.
 */
sealed class SectionHeader(val color: Long, val titleRes: Int) {
    data object DataSharingHeader : SectionHeader(Colors.dataSharingHeader, IconResources.dataSharingHeader)
    data object DataUsageHeader : SectionHeader(Colors.dataUsageHeader, IconResources.dataUsageHeader)
}
