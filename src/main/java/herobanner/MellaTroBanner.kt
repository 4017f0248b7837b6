/*
 * Draws a hero banner as one full-width column on a parsed background color: a padded header with
 * title, optional subtitle and icon, an optional paragraph, optional buttons, then a 16:9 image
 * clipped by a left circle shape. Text colors come from MellaTroBannerDefaults, and button clicks
 * reach onClick with an index.
 */
package herobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.FontFamilies
import hero.EvbeDor
import app.resources.R
import app.tooling.parseColorOrNull
import coil.compose.AsyncImage
import hero.HeroBannerData as HeroBanner
import hero.EvbeDorData as HeroBannerHeader

/**
 * Renderer for the circle style hero banner.
 */
@Composable
fun MellaTroBanner(
  data: HeroBanner,
  modifier: Modifier = Modifier,
  font: FontFamily = FontFamilies.defaultFontFamily(),
  fontWeight: FontWeight = FontWeight.Bold,
  onClick: (index: Int) -> Unit,
) {
  // An unparseable or missing color string falls back to white.
  val backgroundColor = parseColorOrNull(data.backgroundColor) ?: Color.White

  Column(
    modifier = modifier
      .background(backgroundColor)
      .fillMaxWidth()
  ) {
    Column(
      modifier = Modifier.padding(16.dp)
    ) {
      // The Icon wrapper is always built, so a missing icon gives an Icon whose three fields are
      // all null.
      val headerData = HeroBannerHeader(
        data.title.text,
        data.subtitle?.text,
        HeroBannerHeader.Icon(data.icon?.url, data.icon?.aspectRatio, data.icon?.contentDescription)
      )

      // Colors are resolved against the raw background string, not the white fallback, so an
      // unparseable background still reaches getAccentColor.
      val titleColor = MellaTroBannerDefaults.getTextColor(
        data.title.color,
        data.backgroundColor
      )
      val subtitleColor = MellaTroBannerDefaults.getTextColor(
        data.subtitle?.color,
        data.backgroundColor
      )

      EvbeDor(
        headerData,
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        fontFamily = font,
        fontWeight = fontWeight
      )
    }

    data.paragraph?.let { paragraph ->
      MellaTroParagraph(paragraph)
    }

    // The spacer sits inside let, so the gap appears only when buttons exist.
    data.buttons?.let { buttons ->
      Spacer(modifier = Modifier.height(16.dp))
      MellaTroButtons(buttons, onClick)
    }

    // Together with the image's top padding, this leaves 32dp above the image.
    Spacer(modifier = Modifier.height(16.dp))

    Box(
      modifier = Modifier
        .padding(top = 16.dp)
        .clip(LeftCircleShape())
    ) {
      // The image fills the width at 16:9, is cropped to fit, and shows the placeholder if loading
      // fails.
      AsyncImage(
        model = data.imageUrl,
        contentDescription = null,
        modifier = Modifier
          .fillMaxWidth()
          .aspectRatio(1.7777778f),
        error = painterResource(R.drawable.image_placeholder),
        contentScale = ContentScale.Crop
      )
    }
  }
}
