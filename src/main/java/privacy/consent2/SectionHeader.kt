/*
 * Pairs each of the two section headers with a fixed background color from the app palette and an
 * image resource id.
 */
package privacy.consent2

import androidx.compose.ui.graphics.Color
import app.theme.Palette as Colors
import resources.IconResources

sealed class SectionHeader(val backgroundColor: Color, val imageRes: Int) {
    data object DataSharingHeader : SectionHeader(Colors.dataSharingHeader, IconResources.dataSharingHeader)
    data object DataUsageHeader : SectionHeader(Colors.dataUsageHeader, IconResources.dataUsageHeader)
}
