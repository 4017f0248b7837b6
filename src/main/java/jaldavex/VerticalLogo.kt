/*
 * Stacks the brand logo, then the optional title, then the optional subtitle in a centered,
 * full-width column separated by fixed spacers. The column also carries an 8dp bottom padding.
 */
package jaldavex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.selvanex.JaldaVexData
import app.theme.AppTheme
import app.theme.FontFamilies
import app.compose.tooling.Text

@Composable
fun VerticalLogo(
    data: JaldaVexData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 16dp gap is added on top of the banner column's top padding.
        Spacer(modifier = Modifier.height(16.dp))
        // The aspect ratio falls back to 1f when the data gives none.
        LogoIcon.render(
            data.brandLogoUrl,
            data.brandLogoAspectRatio ?: 1f,
            null,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A null title skips only the Text and not the spacers, so with no title and no subtitle
        // the logo is still followed by 8dp + 8dp of spacers plus the 8dp bottom padding.
        data.title?.let {
            // The line height is set equal to the font size, so each text line is exactly as tall
            // as the type with no extra leading.
            Text(
                state = it,
                style = AppTheme.typography.titleLarge.copy(
                    fontSize = VerticalLogoTextSizes.title,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamilies.primary,
                    lineHeight = VerticalLogoTextSizes.title,
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // A null subtitle leaves the spacer above it in place, so the gap under the title stays
        // 8dp.
        data.subtitle?.let {
            Text(
                state = it,
                style = AppTheme.typography.titleMedium.copy(
                    fontSize = VerticalLogoTextSizes.subtitle,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamilies.primary,
                    lineHeight = VerticalLogoTextSizes.subtitle,
                )
            )
        }
    }
}
