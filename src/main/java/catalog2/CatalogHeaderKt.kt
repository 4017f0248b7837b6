/*
 * Renders a catalog section header as a full-width row, with a caller-supplied title and subtitle
 * block at the start and an optional link button at the end. The two public variants differ only
 * in how they arrange title and subtitle: side by side or stacked. Both hand that block to the
 * shared private frame, which adds the padding, the SpaceBetween layout and the link. Link clicks
 * go straight to the caller's onLinkClick, and no state is held here.
 */
package catalog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.AppButtonDefaults
import app.ui.components.ButtonStyle2
import app.ui.components.AppTextButton
import app.ui.components.PainterIcon2
import catalog.CatalogHeaderData
import designsystem.R
import app.compose.tooling.Text as StyledText
import app.compose.tooling.TextState
import app.compose.tooling.TextStateKt
import app.theme.FontFamilies as AppFonts
import app.theme.AppTheme

/**
 * Lays out title and subtitle on one line, 8dp apart and vertically centred. Either one is skipped
 * when null, and with both null the frame shows only the link.
 */
@Composable
fun CatalogHeaderHorizontal(
    data: CatalogHeaderData,
    modifier: Modifier = Modifier,
    onLinkClick: () -> Unit,
) {
    CatalogHeaderFrame(
        data = data,
        modifier = modifier,
        onLinkClick = onLinkClick
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            data.title?.let {
                // Line height equals font size, so each text line is exactly as tall as its font
                // size, with no extra leading.
                StyledText(
                    it,
                    style = AppTheme.typography.heading.copy(
                        fontSize = CatalogHeaderDefaults.titleFontSize(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.primary,
                        lineHeight = CatalogHeaderDefaults.titleFontSize()
                    )
                )
            }
            data.subtitle?.let {
                StyledText(
                    it,
                    style = AppTheme.typography.body.copy(
                        fontSize = CatalogHeaderDefaults.subtitleFontSize(),
                        fontWeight = FontWeight.Light,
                        fontFamily = AppFonts.primary,
                        lineHeight = CatalogHeaderDefaults.subtitleFontSize()
                    )
                )
            }
        }
    }
}


/**
 * Stacks the title above the subtitle, left-aligned, with no spacing between them; null entries
 * are skipped.
 */
@Composable
fun CatalogHeaderVertical(
    data: CatalogHeaderData,
    modifier: Modifier = Modifier,
    onLinkClick: () -> Unit,
) = CatalogHeaderFrame(
    data = data,
    modifier = modifier,
    onLinkClick = onLinkClick
) {
    // fillMaxHeight makes the column as tall as the frame's row, whose height is set by
    // IntrinsicSize.Max.
    Column(
        modifier = Modifier.fillMaxHeight(),
        horizontalAlignment = Alignment.Start
    ) {
        data.title?.let {
            StyledText(
                it,
                style = AppTheme.typography.heading.copy(
                    fontSize = CatalogHeaderDefaults.titleFontSize(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.primary,
                    lineHeight = CatalogHeaderDefaults.titleFontSize()
                )
            )
        }
        data.subtitle?.let {
            StyledText(
                it,
                style = AppTheme.typography.body.copy(
                    fontSize = CatalogHeaderDefaults.subtitleFontSize(),
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFonts.primary,
                    lineHeight = CatalogHeaderDefaults.subtitleFontSize()
                )
            )
        }
    }
}

/**
 * Places the content first and the link last. SpaceBetween pushes them to opposite ends of the
 * width, and if the link is absent the content sits alone at the start.
 */
@Composable
private fun CatalogHeaderFrame(
    data: CatalogHeaderData,
    onLinkClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {

    // IntrinsicSize.Max sizes the row to its tallest child's maximum intrinsic height, which gives
    // fillMaxHeight children a bounded height to fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
        CatalogHeaderLink(data.link, onLinkClick = onLinkClick)
    }
}

/**
 * Emits nothing when link is null, so callers can pass data.link without checking it first.
 */
@Composable
fun CatalogHeaderLink(
    link: TextState?, modifier: Modifier = Modifier,
    onLinkClick: () -> Unit,
) {
    if (link != null) {
        // The button shows link.text with a right-arrow icon drawn at 14dp. Its text style comes
        // from TextStateKt.toStyle, given link.style and a base of the theme link typography made
        // extra bold with a 21sp line height. Its colours come from the tertiary button colours,
        // with CatalogHeaderDefaults.linkColor passed as the second argument.
        AppTextButton(
            text = link.text,
            endIcon = PainterIcon2(painterResource(R.drawable.ic_arrow_right)),
            onClick = onLinkClick,
            style = ButtonStyle2.textButtonStyle(
                textStyle = TextStateKt.toStyle(link.style,
                    AppTheme.typography.link.copy(
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = AppFonts.primary,
                        lineHeight = 21.sp
                    ), currentComposer, 0, 0
                ),
                colors = AppButtonDefaults.INSTANCE.tertiaryButtonColors(0L, CatalogHeaderDefaults.linkColor().value.toLong(), 0L, 0L, currentComposer, 0, 13),
                iconSize = 14.dp
            ),
            modifier = modifier
        )
    }
}
