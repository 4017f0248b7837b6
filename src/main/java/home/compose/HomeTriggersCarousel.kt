/*
 * Renders a horizontal row of trigger tiles, one per entry in a HomeTriggersComponent's items,
 * spaced 16 dp apart with snapping turned off. Each tile shows a rounded image over a background
 * colour parsed from the trigger, with a one-line title beneath. A tap on a tile passes its link
 * and m2HookId up to the carousel, which adds the trigger's promoCode and reports one
 * HomeAction2.Trigger to the caller's onClick.
 */
package home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.carousel2.BolCarousel
import app.deals.HomeTrigger
import app.deals.HomeTriggersComponent
import app.deals.ImageScaleMode
import com.evsazo.shop.app.design.R
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.parseColorOrNull
import app.tooling.themedColor
import app.ui.animation.fadeIfTracked
import com.evsazo.shop.home.ui.HomeAction2

@Composable
fun HomeTriggersCarousel(homeTriggersComponent: HomeTriggersComponent, onClick: (HomeAction2.Trigger) -> Unit, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues()) {
    BolCarousel(modifier = modifier, snapEnabled = false, contentPadding = contentPadding, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // The tile's callback carries only link and hook id; promoCode is read from the trigger
        // captured here, so each action holds the fields of the tile that was tapped.
        items(homeTriggersComponent.items) { trigger ->
            HomeTriggerTile(trigger = trigger, onClick = { link, m2HookId ->
                onClick(HomeAction2.Trigger(link, m2HookId, trigger.promoCode))
            })
        }
    }
}

@Composable
private fun HomeTriggerTile(trigger: HomeTrigger, onClick: (link: String, m2HookId: String?) -> Unit) {
    Column(
        modifier = Modifier.width(HomeTriggerDimensions.imageSize).fadeIfTracked(trigger.m2Id).clickable {
            onClick(trigger.link, trigger.m2HookId)
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When parseColorOrNull yields null the box falls back to black; the colour shows around a
        // Fit image or under transparent pixels.
        val bgColor = trigger.backgroundColor.parseColorOrNull() ?: Colors.black
        Box(modifier = Modifier.clip(RoundedCornerShape(HomeTriggerDimensions.cornerRadius)).size(HomeTriggerDimensions.imageSize).background(bgColor)) {
            AsyncImage(
                model = trigger.imageUrl,
                contentScale = when (trigger.imageFit) {
                    ImageScaleMode.FIT -> ContentScale.Fit
                    ImageScaleMode.CROP -> ContentScale.Crop
                },
                error = painterResource(R.drawable.image_placeholder),
                // The placeholder is only drawn in previews, where no image is loaded
                placeholder = if (LocalInspectionMode.current) painterResource(R.drawable.image_placeholder) else null,
                contentDescription = null,
                modifier = Modifier.clip(RoundedCornerShape(HomeTriggerDimensions.cornerRadius)).size(HomeTriggerDimensions.imageSize)
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = trigger.title,
            style = AppTheme.typography.body.copy(color = themedColor(Colors.textOnLight, Colors.textOnDark)),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
