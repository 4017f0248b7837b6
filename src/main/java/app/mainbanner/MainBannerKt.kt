/*
 * Renders a tappable promotional banner and, beneath it, an optional label that opens a bottom
 * sheet. MainBanner builds a 3:4 box that holds a cropped remote image, a darkening gradient, and
 * a bottom row with the title, the subtitle and a button. A decoration strip is added on top only
 * for the Christmas festive theme in light mode. MainBannerDsa wraps that content in an
 * end-aligned column and appends the label when data.image is non-null. The label's local expanded
 * flag decides whether the sheet is shown.
 */
package app.mainbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mainbannermodel.BannerContent
import coil.compose.AsyncImage
import com.evsazo.shop.configuration.FestiveTheme
import app.theme.Palette as AppColors
import dsa.ui.DsaBottomSheetWithModel
import dsa.ui.DsaLabel
import app.compose.tooling.Text
import app.theme.FontFamilies as AppFonts
import app.theme.AppTheme
import app.theme4.localConfiguration

/**
 * The caller's modifier goes only to the wrapping column, and the inner boxes start from a fresh
 * Modifier. The click handler sits on the banner box, so a tap anywhere on it fires onClick,
 * including on the decoration strip, but a tap on the label below does not.
 */
@Composable
fun MainBanner(
    data: BannerContent,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    MainBannerDsa(data = data, modifier = modifier) {
        val configuration = localConfiguration.current
        val festiveTheme = configuration.festiveTheme

        // With an aspect ratio of 0.75 the height is the width divided by 0.75, so a 360dp-wide
        // banner is 480dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .clickable(onClick = onClick)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The image is loaded from data.text. Placeholder and error share the same colour
                // painter, so a failed load looks like one still in progress, and Crop fills the
                // whole box without letterboxing.
                AsyncImage(
                    model = data.text,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = ColorPainter(AppColors.imagePlaceholder),
                    error = ColorPainter(AppColors.imagePlaceholder),
                    contentScale = ContentScale.Crop
                )
                // Darkening overlay: horizontal on tablets, vertical otherwise
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = if (configuration.isTablet) {
                                // The horizontal gradient runs from 45% black at the start edge to
                                // transparent, which darkens the side where the text row begins.
                                Brush.horizontalGradient(
                                    0f to Color.Black.copy(alpha = 0.45f),
                                    1f to Color.Transparent
                                )
                            } else {
                                // The vertical gradient is darkest at the bottom, where the text
                                // row is aligned.
                                Brush.verticalGradient(
                                    0f to Color.Transparent,
                                    1f to Color.Black.copy(alpha = 0.45f)
                                )
                            }
                        )
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A weight of 1f gives the text column all the width the button leaves, so the
                    // button stays at the end edge and long text ellipsizes instead of pushing it
                    // out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The title is optional and is limited to one ellipsized line.
                        data.title?.let { title ->
                            Text(
                                state = title,
                                overflow = TextOverflow.Ellipsis,
                                style = AppTheme.typography.label.copy(
                                    color = Color.White,
                                    fontFamily = AppFonts.brand
                                ),
                                maxLines = 1
                            )
                        }
                        // A null subtitle returns from the Column lambda, which skips only the
                        // subtitle because the title is already emitted. The line height is 44sp
                        // on tablets and 36sp otherwise, and the subtitle wraps to at most three
                        // lines.
                        Text(
                            state = data.subtitle ?: return@Column,
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.headline.copy(
                                color = Color.White,
                                fontSize = MainBannerDefaults.headlineFontSize,
                                fontFamily = AppFonts.brand,
                                lineHeight = (if (configuration.isTablet) 44 else 36).sp
                            ),
                            maxLines = 3
                        )
                    }
                    // The button is shown whether or not any text is present.
                    MainBannerButton(showDecoration = true)
                }
            }
            if (
                festiveTheme == FestiveTheme.CHRISTMAS &&
                !configuration.isDarkMode
            ) {
                // The strip is drawn after the inner box, so it stacks above the image, gradient
                // and text. It is 32dp tall at the bottom, which is taller than the row's 24dp
                // bottom padding.
                Image(
                    painter = painterResource(R.drawable.main_banner_christmas),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(32.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Content comes first and the label follows it, and the End alignment puts the label at the
 * trailing edge.
 */
@Composable
private fun MainBannerDsa(
    data: BannerContent,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        content()

        // Add DSA label after the banner content
        data.image?.let { model ->
            var isExpanded by remember { mutableStateOf(false) }
            // The expanded flag is remembered inside the let block. It exists only while
            // data.image is non-null, so if the image goes null and returns, the flag starts again
            // as false.
            DsaLabel(
                title = model.title,
                modifier = Modifier.padding(top = 8.dp),
                onClick = { isExpanded = true }
            )

            // The sheet stays composed while the flag is true, and dismissing it sets the flag
            // back to false.
            if (isExpanded) {
                DsaBottomSheetWithModel(
                    model = model,
                    onDismiss = { isExpanded = false }
                )
            }
        }
    }
}
