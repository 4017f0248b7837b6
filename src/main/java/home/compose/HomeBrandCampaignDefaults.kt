/*
 * Resolves brand campaign colours in Compose. Each helper parses the campaign's light and dark
 * colour strings and passes the pair to mix, substituting a palette colour wherever parsing gives
 * null.
 */
package home.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import colors.mix
import colors.parseColor

import app.deals.HomeBrandCampaignComponent as BrandCampaign

import palette.ColorPalette

internal object HomeBrandCampaignDefaults {
    @Composable
    fun titleColor(
        brandCampaign: BrandCampaign,
    ): Color {
        return mix(
            day = parseColor(brandCampaign.titleColorLight)
                ?: ColorPalette.foreground,
            night = parseColor(brandCampaign.titleColorDark)
                ?: ColorPalette.foregroundInverse,
        )
    }

    @Composable
    fun backgroundColor(
        brandCampaign: BrandCampaign,
    ): Color {
        return mix(
            day = parseColor(brandCampaign.backgroundColorLight)
                ?: ColorPalette.background,
            night = parseColor(brandCampaign.backgroundColorDark)
                ?: ColorPalette.backgroundInverse,
        )
    }

    @Composable
    fun subtitleColor(
        brandCampaign: BrandCampaign,
    ): Color {
        // The fallbacks here are the reverse of titleColor's: the inverse foreground by day and
        // the plain foreground by night.
        return mix(
            day = parseColor(brandCampaign.subtitleColorLight)
                ?: ColorPalette.foregroundInverse,
            night = parseColor(brandCampaign.subtitleColorDark)
                ?: ColorPalette.foreground,
        )
    }
}
