/*
 * Lays out a logo bar as a row holding a 16dp inset, the brand logo and an optional title, with an
 * optional subtitle beneath it. Everything sits in a full-width, centred column with 8dp of bottom
 * padding. ContainedBanner uses this layout with a modifier that carries only its background
 * colour.
 */
package jaldavex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.selvanex.JaldaVexData
import app.theme.FontFamilies as AppFonts
import app.theme.AppTheme
import shop.compose.material.AutoSizeText

object HorizontalLogo {
    @Composable
    fun render(data: JaldaVexData, modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth().padding(bottom = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(16.dp))
                // A missing aspect ratio becomes 1.0, so LogoIcon never gets null from here and
                // shows the logo at its small height, since 1.0 is not above 2.5. The logo has no
                // content description.
                LogoIcon.render(data.brandLogoUrl, data.brandLogoAspectRatio ?: 1.0f, null)
                data.title?.let {
                    // Title and subtitle both set line height equal to font size, and override
                    // weight and family on top of the theme style.
                    AutoSizeText(it.text, textStyle = AppTheme.typography.titleStyle.copy(fontSize = BannerTextSizes.title(), fontWeight = FontWeight.Normal, fontFamily = AppFonts.primary, lineHeight = BannerTextSizes.title()))
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            data.subtitle?.let {
                AutoSizeText(it.text, textStyle = AppTheme.typography.subtitleStyle.copy(fontSize = BannerTextSizes.subtitle(), fontWeight = FontWeight.Normal, fontFamily = AppFonts.primary, lineHeight = BannerTextSizes.subtitle()))
            }
        }
    }
}
