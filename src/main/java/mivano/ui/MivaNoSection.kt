/*
 * Draws a section of cards from a MivaNo: a full-width column with an optional parsed background
 * color and an optional header, then every card in data.mivaNo laid out as a horizontal carousel
 * or a vertical grid, depending on cardsDisplayType. Each card is drawn by one of two private
 * composables, chosen by data.contained. Both receive the section's imageRatio string, which sets
 * the image's aspect ratio and is also appended to the image URL. Both pass the card's absoluteUrl
 * to onClick.
 */
package mivano.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.carousel2.BolCarousel
import app.content.TriggerLayout
import app.design.R
import grid.VerticalGrid
import app.tooling.LightTheme
import app.tooling.buildImageSuffix
import app.tooling.parseColorOrNull
import cms.evbedor.ui.EvbeDorColumn
import cms.evbedor.ui.EvbeDorRow
import coil.compose.AsyncImage
import talreria.CarouselOrientation
import talreria.EvbeDor
import theme.ThemeCard
import theme.MivaNo

/**
 * Section entry point. The 32dp vertical padding is applied after the background, so the
 * background color fills that padding too. An unparseable or missing color falls back to
 * Color.Unspecified.
 */
@Composable
fun MivaNoSection(data: MivaNo, evbeDorType: CarouselOrientation,onClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(data.backgroundColor.parseColorOrNull() ?: Color.Unspecified)
            .padding(vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header is drawn only when a title exists. The subtitle is passed as-is and may be
        // null.
        data.title?.let { title ->
            val header = EvbeDor(title, data.subtitle)
            LightTheme {
                // The orientation argument controls only the header layout (row or column), not
                // how the cards are laid out below it.
                when (evbeDorType) {
                    CarouselOrientation.HORIZONTAL -> EvbeDorRow(header, Modifier.padding(horizontal = 16.dp))
                    CarouselOrientation.VERTICAL -> EvbeDorColumn(header, Modifier.padding(horizontal = 16.dp))
                }
            }
            // The 24dp gap lives inside the let block, so a section without a title starts its
            // cards directly after the top padding.
            Spacer(modifier = Modifier.height(24.dp))
        }

        when (data.cardsDisplayType) {
            TriggerLayout.CAROUSEL -> {
                // This branch composes cards lazily through items(). Snapping is turned off.
                BolCarousel(
                    snapEnabled = false,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    content = {
                        items(data.mivaNo) { card ->
                            if (data.contained) {
                                ContainedCard(card, data.imageRatio, onClick)
                            } else {
                                UnContainedCard(card, data.imageRatio, onClick)
                            }
                        }
                    })

            }

            TriggerLayout.LIST -> {
                // The column count comes from the number of cards, so adding or removing a card
                // can change the grid shape.
                val columns = MivaNoDefaults.getColumns(data.mivaNo.size)
                VerticalGrid(Modifier.padding(horizontal = 16.dp), columns, 16.dp) {
                    // Unlike the carousel, this loop composes every card at once.
                    for (card in data.mivaNo) {
                        if (data.contained) {
                            ContainedCard(card, data.imageRatio, onClick)
                        } else {
                            UnContainedCard(card, data.imageRatio, onClick)
                        }
                    }
                }

            }
        }

    }

}

/**
 * The url parameter holds the section's imageRatio string, not a URL. The clip and click are on
 * the outer column, so the whole card, text area included, is rounded and shows a ripple.
 */
@Composable
private fun ContainedCard(card: ThemeCard, url: String,onClick: (String) -> Unit) {
    Column(
        modifier = Modifier.width(MivaNoDefaults.themeCardWidth)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(card.absoluteUrl)},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The model is the image URL with a suffix built from the ratio string appended. If
        // loading fails, the placeholder drawable is shown instead.
        AsyncImage(
            model = card.imageUrl + buildImageSuffix(url),
            contentDescription = null,
            modifier = Modifier.aspectRatio(with(MivaNoDefaults) { url.toAspectRatio() }).background(card.cardBackgroundColor.parseColorOrNull() ?: Color.Unspecified),
            error = painterResource(R.drawable.ic_image_placeholder),
            contentScale = ContentScale.Crop
        )
        // The text block has a fixed background and text color from MivaNoDefaults, not the
        // section's colors.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MivaNoDefaults.textBackgroundColor)
                .padding(16.dp)
        ) {
            Text(
                text = card.title,
                style = MivaNoDefaults.titleTextStyle.copy(color = MivaNoDefaults.containedTextColor)
            )
            // In this card the 2dp spacer appears only when there is a subtitle.
            card.subtitle?.let {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = it,
                    style = MivaNoDefaults.subtitleTextStyle.copy(color = MivaNoDefaults.containedTextColor)
                )
            }
        }
    }
}

/**
 * Here only the image is rounded and shows a ripple. The outer column has no click handler of its
 * own, so the spacer between title and subtitle is not clickable.
 */
@Composable
private fun UnContainedCard(card: ThemeCard, url: String,onClick: (String) -> Unit) {
    Column(
        modifier = Modifier.width(MivaNoDefaults.themeCardWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before the background and the click, so both the card color and the
        // ripple follow the rounded corners.
        AsyncImage(
            model = card.imageUrl + buildImageSuffix(url),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(with(MivaNoDefaults) { url.toAspectRatio() })
                .clip(RoundedCornerShape(8.dp))
                .background(
                    card.cardBackgroundColor.parseColorOrNull() ?: Color.Unspecified
                )
                .clickable { onClick(card.absoluteUrl) },
            error = painterResource(R.drawable.ic_image_placeholder),
            contentScale = ContentScale.Crop
        )
        // The text area is clickable as well, but without a ripple
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick(card.absoluteUrl) }
                .padding(vertical = 16.dp)
        ) {
            // This card uses the default text style colors, because it has no contained background
            // behind the text.
            Text(
                text = card.title,
                style = MivaNoDefaults.titleTextStyle
            )
            // Unlike ContainedCard, this spacer is always added, so a card without a subtitle
            // still ends with a 2dp gap under the title.
            Spacer(modifier = Modifier.height(2.dp))
            card.subtitle?.let {
                Text(
                    text = it,
                    style = MivaNoDefaults.subtitleTextStyle
                )
            }
        }
    }
}
