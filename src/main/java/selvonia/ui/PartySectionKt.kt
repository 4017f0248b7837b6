/*
 * Renders one party section: a header built from the party's title and subtitle, an optional DSA
 * label, then the party cards. The cards are laid out as a horizontal carousel or as a grid,
 * chosen by partyCardsType. Every card reports a click by passing its absoluteUrl to the onClick
 * given to PartySection, which is handed down unchanged through the layout functions. The DSA
 * label keeps its own remembered open/closed flag for its bottom sheet.
 */
package selvonia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.carousel2.BolCarousel
import coil.compose.AsyncImage
import dsa.ui.BottomSheetUi
import dsa.ui.DsaBottomSheetWithModel
import dsa.ui.DsaLabel
import grid.VerticalGrid
import cms.evbedor.ui.EvbeDor
import app.campaign.party.Party
import app.campaign.party.PartyCard
import app.campaign.party.PartyCardsType
import resources.R
import responsive.gridColumnCount
import screen.ScreenSize
import talreria.CarouselOrientation
import talreria.EvbeDor
import theme.ThemeColors

@Composable
fun PartySection(data: Party, evbeDorType: CarouselOrientation, onClick: (String) -> Unit) {
    Column(modifier = PartySectionDefaults.sectionModifier()) {
        EvbeDor(
            EvbeDor(data.title, data.subtitle),
            evbeDorType,
            Modifier.padding(horizontal = 16.dp)
        )
        Spacer(Modifier.height(8.dp))
        // Copying the property into a local val lets the null check smart-cast it, which a
        // property read from another module would not allow.
        val dsa = data.dsaData
        if (dsa != null) {
            PartyDsa(
                BottomSheetUi.Content(dsa.title, dsa.description, null, labelText = dsa.label),
                Modifier.padding(start = 16.dp)
            )
        }
        // Any card type other than CAROUSEL or LIST shows no cards, but the header and DSA label
        // still render.
        when (data.partyCardsType) {
            PartyCardsType.CAROUSEL -> PartyCardCarousel(data, onClick)
            PartyCardsType.LIST -> PartyGridSection(data, onClick)
            else -> Unit
        }
    }
}

@Composable
fun PartyCardCarousel(data: Party, onClick: (String) -> Unit) {
    // Carousel cards need an explicit width: 120 dp on small screens and 172 dp otherwise.
    val cardWidth = if (ScreenSize.current.isSmall) 120 else 172
    BolCarousel(
        snapEnabled = false,
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // items comes from the lazy list scope, so off-screen cards are composed only when
        // scrolled into view.
        items(data.partyCards) { party ->
            PartyCard(party, Modifier.width(cardWidth.dp), onClick)
        }
    }
}

@Composable
fun PartyGridSection(data: Party, onClick: (String) -> Unit) {
    // The column count comes from the current screen width in dp, so a rotation or resize can
    // change it.
    val columns = gridColumnCount(LocalConfiguration.current.screenWidthDp)
    VerticalGrid(Modifier.padding(horizontal = 8.dp), columns) {
        // Every card is composed at once here, unlike the carousel, and each one fills its grid
        // cell.
        data.partyCards.forEach { party ->
            PartyCard(party, Modifier.fillMaxWidth(), onClick)
        }
    }
}

@Composable
fun PartyCard(party: PartyCard, modifier: Modifier = Modifier, onClick: (String) -> Unit) {
    // The caller's modifier sizes the image, not this Column, which always keeps its 8 dp padding.
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val errorPainter = painterResource(R.drawable.image_placeholder)
        // The same drawable serves as both the loading placeholder and the error image.
        val placeholderPainter = painterResource(R.drawable.image_placeholder)
        // The parameters are appended with "&", so image.url must already contain a query string.
        // Clip comes before background and clickable, so both the fill and the touch area are
        // circular. The border is highlighted only when containBorder is true.
        AsyncImage(
            // Request a square, resized WebP version of the image
            model = party.image.url + "&width=480&crop=1:1&quality=80&auto=webp",
            contentDescription = party.image.title,
            modifier = modifier
                .aspectRatio(1f)
                .clip(CircleShape)
                .background(ThemeColors.cardBackground)
                .clickable { onClick(party.absoluteUrl) }
                .border(
                    1.dp,
                    if (party.containBorder) ThemeColors.selectedBorder else PartySectionDefaults.borderColor(),
                    CircleShape
                ),
            placeholder = placeholderPainter,
            error = errorPainter
        )
        Spacer(Modifier.height(16.dp))
        // A null title or subtitle becomes empty text, so the card keeps its layout.
        Text(
            text = party.title ?: "",
            textAlign = TextAlign.Center,
            style = PartySectionDefaults.titleStyle()
        )
        Text(
            text = party.subtitle ?: "",
            textAlign = TextAlign.Center,
            style = PartySectionDefaults.subtitleStyle()
        )
    }
}

/**
 * Shows a clickable DSA label that opens the DSA bottom sheet.
 */
@Composable
private fun PartyDsa(dsaData: BottomSheetUi, modifier: Modifier = Modifier) {
    // Only Content has a label to show; any other BottomSheetUi renders nothing.
    if (dsaData is BottomSheetUi.Content) {
        // The flag resets to closed whenever this label leaves the composition.
        var showBottomSheet by remember { mutableStateOf(false) }
        DsaLabel(
            dsaData.labelText,
            modifier.padding(bottom = 8.dp),
            onClick = { showBottomSheet = true }
        )
        if (showBottomSheet) {
            // The sheet's dismiss callback clears the flag, which removes the sheet on the next
            // recomposition.
            DsaBottomSheetWithModel(dsaData) { showBottomSheet = false }
        }
    }
}
