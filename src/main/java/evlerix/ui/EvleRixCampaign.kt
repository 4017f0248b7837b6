/*
 * Renders one deal as a single composable with no state of its own beyond two remembered
 * interaction sources. A rounded 4:3 box layers the deal image, a title row and a countdown. The
 * subtitle and an optional disclaimer follow below the box. All values come from the one DayDeal
 * argument, and each tap target calls the same onClick, so a tap is handled the same way wherever
 * it lands.
 */
package evlerix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Palette as Colors
import designsystem.R
import evlerix.EvleRix as DayDeal

/**
 * Day deal card: an image with the deal title and countdown on top of it, followed by the
 * subtitle and an optional disclaimer. Tapping the card or one of the texts calls [onClick].
 * A long press on the card calls [onLongClick].
 */
@Composable
public fun EvleRixCampaign(
    data: DayDeal,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifier order matters here: clip comes before combinedClickable and background, so both
        // the ripple and the fill follow the rounded corners. aspectRatio then derives the height
        // from the full width, e.g. 328dp wide gives 246dp tall.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                    .background(Colors.evleRix)
                    .aspectRatio(4f / 3f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Box draws its children in order, so the image comes first and lies beneath the title
            // row and timer drawn after it.
            EvleRixImage(
                imageUrl = data.imageUrl,
                description = data.imageDescription,
                modifier = Modifier.padding(vertical = 16.dp).align(Alignment.Center),
            )
            Row(
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description because the title text next to it already
                // carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_deal),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Colors.onEvleRix,
                )
                Text(
                    text = data.title,
                    style = AppTheme.typography.label.copy(color = Colors.onEvleRix, fontWeight = FontWeight.Bold),
                )
            }
            // Pinned to the opposite top corner from the title row, with the same 16dp inset.
            EvleRixTimer(
                endDate = data.endDate,
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 16.dp, end = 16.dp),
                style = AppTheme.typography.caption.copy(color = Colors.onEvleRix),
            )
        }
        Spacer(Modifier.height(16.dp))
        // indication = null makes the subtitle respond to taps without a ripple, and it gets no
        // long-press. remember keeps the same interaction source across recompositions.
        Text(
            text = data.subtitle,
            modifier =
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick,
                    ),
            style = AppTheme.typography.body.copy(color = AppTheme.colors.textDefault),
        )
        // When disclaimer is null, both its spacer and its text are skipped, so the subtitle is
        // followed directly by the final 16dp spacer.
        data.disclaimer?.let { disclaimer ->
            Spacer(Modifier.height(8.dp))
            // Only the color is taken from DisclaimerTextStyle; font family, the 14sp size and the
            // weight come from the footnote style instead.
            Text(
                text = disclaimer,
                modifier =
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick,
                        ),
                style = AppTheme.typography.footnote.copy(color = EvleRixDefaults.DisclaimerTextStyle.color),
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}
