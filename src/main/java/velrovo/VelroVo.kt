/*
 * Renders a tappable promotional card: a full-width cropped image, then a centered text block with
 * a title and, when present, a subtitle and a disclaimer. Each element has a test tag. The root
 * and the image also expose the promo code and image URL as custom semantics properties, so tests
 * can read them. A tap sends the link, hook id and promo code to the caller as one VelroVoClick,
 * and the caller decides what to do with it.
 */
package velrovo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import shop.compose.material.ClickableCard
import designsystem.R
import app.theme.AppTheme

/**
 * This value is applied as the image's height: the image fills the card width and is 240dp tall.
 */
private val width = 240.dp
/**
 * This is the minimum height of the text area inside the 12dp padding, so the text block is at
 * least 96dp tall even when only a short title is shown.
 */
private val height = 72.dp

@Composable
fun VelroVo(
    data: VelroVoData,
    onClick: (VelroVoClick) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier and the root semantics go on this outer Box, so they wrap the whole
    // card.
    Box(
        modifier = modifier.semantics {
            testTag = "HomeVelroVo"
            // Exposes the promo code in the semantics tree
            this[VelroVoSemantics.PromoCode] = data.promoCode
        }
    ) {
        // Each tap builds the payload from the current data. m2HookId becomes hookId, and a null
        // promo code is passed on as null.
        ClickableCard(
            { onClick(VelroVoClick(data.url, data.m2HookId, data.promoCode)) }
        ) {
            Column {
                // The same placeholder color is shown while loading and after a failed load, so a
                // bad URL still fills the fixed image area. A null content description leaves the
                // image out of accessibility.
                AsyncImage(
                    model = data.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(width)
                        .semantics {
                            testTag = "HomeVelroVo-image"
                            this[VelroVoSemantics.ImageUrl] = data.imageUrl
                        },
                    placeholder = ColorPainter(colorResource(R.color.image_placeholder)),
                    error = ColorPainter(colorResource(R.color.image_placeholder)),
                    contentScale = ContentScale.Crop
                )
                // spacedBy with CenterVertically puts 4dp between lines and centers them when the
                // content is shorter than the 72dp minimum.
                Column(
                    modifier = Modifier
                        .padding(12.dp)
                        .defaultMinSize(minHeight = height),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
                ) {
                    // The title always shows and is cut off with an ellipsis after two lines.
                    Text(
                        text = data.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { testTag = "HomeVelroVo-title" },
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.headline.copy(color = AppTheme.colors.textPrimary)
                    )
                    // A subtitle that is null, empty or only whitespace adds no Text, so no blank
                    // row or extra 4dp gap appears.
                    val subtitle = data.subtitle
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics { testTag = "HomeVelroVo-subtitle" },
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.body.copy(
                                color = AppTheme.colors.textSecondary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 16.sp
                            )
                        )
                    }
                    // The disclaimer follows the same skip rule but is limited to one line at
                    // 10sp.
                    val disclaimer = data.disclaimer
                    if (!disclaimer.isNullOrBlank()) {
                        Text(
                            text = disclaimer,
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics { testTag = "HomeVelroVo-disclaimer" },
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.body.copy(
                                color = AppTheme.colors.textSecondary,
                                fontSize = 10.sp,
                                lineHeight = 10.sp
                            )
                        )
                    }
                }
            }
        }
    }
}
