/*
 * Renders a BannerItem as a rounded, clickable column: an optional DSA label with its bottom
 * sheet, an image, then title, subtitle, caption and an optional text button. The item's
 * hasBackground flag drives three private Modifier helpers together: background fill on the card,
 * corner clipping on the image, and horizontal insets on the text block. Clicks anywhere on the
 * card go to onClick, while the button reports only to onButtonClick. BannerDsa keeps its own
 * remembered flag that decides whether its bottom sheet is shown.
 */
package banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttonstyle.ButtonStyleMapper
import bannermodel.BannerItem
import app.theme.FontFamilies as AppFontFamilies
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.tooling.getColor
import coil.compose.AsyncImage
import app.compose.tooling.BannerImage
import app.compose.tooling.Text
import app.ui.components.PainterIcon2
import app.ui.components.AppTextButton
import dsa.ui.DsaBottomSheetWithModel
import dsa.ui.DsaLabel

@Composable
fun Banner(
    data: BannerItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onButtonClick: (() -> Unit)? = null,
) {
    // A null backgroundColor falls back to Transparent, so the image backgrounds below paint
    // nothing in that case.
    val backgroundColor = data.backgroundColor?.getColor() ?: Color.Transparent
    // Clip comes before clickable and the background so the click ripple and the fill are both cut
    // to the 8dp rounded corners.
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick() }
                .withBackground(data.hasBackground, backgroundColor),
        horizontalAlignment = Alignment.Start
    ) {
        data.dsa?.let {
            // The DSA label is placed above the image and pushed to the trailing edge of the
            // column.
            BannerDsa(data, Modifier.align(Alignment.End))
        }

        // Image
        when (val image = data.image) {
            is BannerImage.DrawableBannerImage -> {
                // Both image branches default to the same 16:9 ratio (1.7777778f equals 16 / 9f),
                // so a 320dp-wide banner gets a 180dp-tall image when no ratio is given.
                Image(
                    painter = rememberDrawablePainter(image.drawable),
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(data.imageProperties?.ratio ?: 1.7777778f)
                        .withPadding(data.hasBackground)
                        .background(backgroundColor),
                    contentScale = ContentScale.Crop,
                )
            }

            is BannerImage.UrlBannerImage -> {
                // The URL is read from data.imageProperties, not from the UrlBannerImage instance
                // that selected this branch.
                AsyncImage(
                    data.imageProperties?.url,
                    null,
                    Modifier.aspectRatio(data.imageProperties?.ratio ?: 16 / 9f).withPadding(data.hasBackground).background(backgroundColor),
                    contentScale = ContentScale.Crop,
                )
            }

            else -> {}
        }

        // Spacer
        Spacer(modifier = Modifier.height(16.dp))

        // Text is inset by 16dp on each side only when the card has a background; otherwise it
        // lines up with the image edges.
        Column(modifier = Modifier.withLeadingPadding(data.hasBackground)) {
            // Title, Subtitle, and Caption
            data.title?.let {
                // Line height equals the 20sp font size, so multi-line titles are set with no
                // extra leading.
                Text(
                    it,
                    style = TextStyle(
                        color = BannerColors.textColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamilies.headline,
                        lineHeight = 20.sp,
                    ),
                )
            }
            data.subtitle?.let {
                Text(
                    it,
                    modifier = Modifier.padding(top = 4.dp),
                    style = TextStyle(
                        color = BannerColors.textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamilies.body,
                        lineHeight = 24.sp,
                    ),
                )
            }
            data.caption?.let {
                // The caption is suppressed whenever a DSA entry exists.
                if (data.dsa == null) {
                    Text(
                        it,
                        modifier = Modifier.padding(top = 8.dp),
                        style = TextStyle(
                            color = BannerColors.captionColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamilies.body,
                            lineHeight = 28.sp,
                        ),
                    )
                }
            }

            // Spacer
            Spacer(modifier = Modifier.height(16.dp))

            // Text Button
            data.button?.let { button ->
                onButtonClick?.let {
                    // The button is drawn only when the item has a button and the caller supplied
                    // onButtonClick; a missing handler hides it even if data.button is set.
                    AppTextButton(
                        text = button.text,
                        onClick = it,
                        modifier = Modifier,
                        style = ButtonStyleMapper.map(button.buttonStyle),
                        endIcon = PainterIcon2(painterResource(s10.R.drawable.banner_button_icon)),
                    )
                }
            }
        }
    }
}

@Composable
private fun BannerDsa(data: BannerItem, modifier: Modifier = Modifier) {
    if (data.dsa != null) {
        // The flag is remembered per composition, so it starts false again whenever BannerDsa
        // leaves and re-enters composition.
        val showBottomSheet = remember { mutableStateOf(false) }

        DsaLabel(modifier = modifier.padding(bottom = 8.dp), title = data.dsa.title) {
            showBottomSheet.value = true
        }

        if (showBottomSheet.value) {
            // Dismissing the sheet clears the flag, which removes the sheet on the next
            // recomposition.
            DsaBottomSheetWithModel(data.dsa, onDismiss = { showBottomSheet.value = false })
        }
    }
}

// Rounds only the top corners when a background is shown, all corners otherwise.
private fun Modifier.withPadding(showHeader: Boolean) = when {
    showHeader -> this.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
    else -> this.clip(RoundedCornerShape(8.dp))
}

/**
 * Callers pass hasBackground as showHeader.
 */
private fun Modifier.withLeadingPadding(showHeader: Boolean) = when {
    showHeader -> this.padding(horizontal = 16.dp)
    else -> this
}

/**
 * The fill is applied only with a background; without one the card stays unfilled even if
 * backgroundColor is set.
 */
private fun Modifier.withBackground(showHeader: Boolean, background: Color) = when {
    showHeader -> this.background(background)
    else -> this
}
