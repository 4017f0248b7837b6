/*
 * Renders a clickable promotional banner with a live countdown, choosing a stacked layout for
 * compact window widths and a row layout for wider ones. Both layouts share the title, timer and
 * image composables and differ only in arrangement, padding and height cap. The timer recomputes
 * the time left until the last instant of its due date in the Europe/Amsterdam zone once a second.
 * It shows that time as HH:MM:SS, with whole days dropped and any negative part shown as 00.
 */
package eh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.banner.CountDownBannerData
import app.banner.CountDownTimerData
import app.compose.tooling.Text
import app.compose.tooling.TextState
import app.price.PriceSize
import app.price.ProductPrice
import app.product.pricing.PromoPlacement
import app.tooling.clickable
import app.tooling.getColor
import ui.currentWindowSizeClass
import coil.compose.AsyncImage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

@Composable
fun CountDownBanner(
    data: CountDownBannerData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Nothing is shown until the window size class is known.
    when (currentWindowSizeClass()?.widthSizeClass) {
        null -> Unit
        // Compact gets the stacked layout with a 500dp height cap; any other known width class
        // gets the row layout capped at 240dp.
        WindowWidthSizeClass.Compact -> CountDownBannerCompact(data, onClick, modifier)
        else -> CountDownBannerExpanded(data, onClick, modifier)
    }
}

@Composable
fun CountDownBannerCompact(
    data: CountDownBannerData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before background and clickable, so the fill and the click feedback both follow
    // the rounded corners. With no background color the banner is transparent.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(data.backgroundColor?.getColor() ?: Color.Transparent)
            .fillMaxWidth()
            .heightIn(max = 500.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CountDownTitle(data.title)
            CountDownTimer(data.countDownTimer)
            // weight(1f) gives the image whatever height is left under the 500dp cap after the
            // texts are measured, and its square aspect ratio then sets its width from that
            // height.
            CountDownImage(
                data.imageUrl,
                data.imageDescription,
                Modifier
                    .padding(vertical = 24.dp)
                    .weight(1f)
            )
            // Each optional field is skipped entirely when null, so no empty gap is left for it.
            data.subtitle?.let { body -> Text(body, textAlign = TextAlign.Center) }
            data.disclaimer?.let { caption ->
                Text(caption, modifier = Modifier.padding(top = 4.dp), textAlign = TextAlign.Center)
            }
            // The price appears only when both pricing and its price are non-null.
            data.pricing?.price?.let { label ->
                ProductPrice(
                    label.value,
                    PromoPlacement.PROMO,
                    Modifier.padding(top = 4.dp),
                    size = PriceSize.medium
                )
            }
        }
    }
}

@Composable
fun CountDownBannerExpanded(
    data: CountDownBannerData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses the same modifier chain as the compact layout, but with a lower height cap for the
    // single-row arrangement.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(data.backgroundColor?.getColor() ?: Color.Transparent)
            .fillMaxWidth()
            .heightIn(max = 240.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                CountDownTitle(data.title)
                CountDownTimer(data.countDownTimer)
            }
            // Fixed spacers separate the title and timer, the image, and the detail column;
            // nothing here is weighted.
            Spacer(Modifier.width(64.dp))
            CountDownImage(data.imageUrl, data.imageDescription)
            Spacer(Modifier.width(24.dp))
            Column {
                // Unlike the compact layout, these texts keep their default alignment instead of
                // being centered.
                data.subtitle?.let { body -> Text(body) }
                data.disclaimer?.let { caption -> Text(caption, modifier = Modifier.padding(top = 4.dp)) }
                data.pricing?.price?.let { label ->
                    ProductPrice(
                        label.value,
                        PromoPlacement.PROMO,
                        Modifier.padding(top = 4.dp),
                        size = PriceSize.medium
                    )
                }
            }
        }
    }
}

@Composable
fun CountDownImage(
    imageUrl: String,
    imageDescription: String?,
    modifier: Modifier = Modifier
) {
    // The square box with a circular white background forms a white disc. The image fills 65% of
    // it, centered, leaving a margin inside the circle.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // A local placeholder is only used in previews, where images can't be loaded.
        val placeholder = if (LocalInspectionMode.current) painterResource(R.drawable.image_placeholder) else null
        AsyncImage(
            model = imageUrl,
            contentDescription = imageDescription,
            modifier = Modifier.fillMaxSize(0.65f),
            placeholder = placeholder
        )
    }
}

@Composable
fun CountDownTimer(countDownTimer: CountDownTimerData) {
    // Refreshes the remaining time every second while the timer is in the composition.
    val endOfDay by produceState(initialValue = getTimeUntilEndOfDay(countDownTimer.dueDate), key1 = countDownTimer.dueDate) {
        // The ticker runs in its own coroutine scope. awaitDispose cancels it when the timer
        // leaves the composition or dueDate changes, since the key restarts the producer.
        val job = MainScope().launch {
            while (true) {
                // The first refresh waits a second, because initialValue has already supplied the
                // current remaining time.
                delay(1000L)
                value = getTimeUntilEndOfDay(countDownTimer.dueDate)
            }
        }
        awaitDispose(job::cancel)
    }
    // Clearing semantics keeps accessibility services from announcing the text every second.
    Row(
        modifier = Modifier.clearAndSetSemantics {},
        verticalAlignment = Alignment.Bottom
    ) {
        // Only the style comes from countDownTimer.value; the displayed text is always the
        // formatted remaining duration.
        Text(TextState(endOfDay.durationText, countDownTimer.value.style))
    }
}

@Composable
private fun CountDownTitle(data: TextState) {
    Row(
        modifier = Modifier.padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clock icon takes the title's color, or black when the title has none.
        Icon(
            painter = painterResource(R.drawable.ic_clock),
            contentDescription = null,
            modifier = Modifier.offset(y = (-4).dp),
            tint = data.style?.color?.getColor() ?: Color.Black
        )
        Text(data)
    }
}

/**
 * The deadline ignores the device time zone. For a due date in March, the result is the time from
 * now until 23:59:59.999999999 on that date, Amsterdam time, and it is negative once that moment
 * has passed.
 */
private fun getTimeUntilEndOfDay(date: LocalDate): Duration {
    val zoneId = ZoneId.of("Europe/Amsterdam")
    // Instant.now gives the same moment whatever zone the clock uses, so only the deadline depends
    // on a zone.
    val now = Instant.now(Clock.systemDefaultZone())
    val endSale = ZonedDateTime.of(date, LocalTime.MAX, zoneId)
    return Duration.between(now, endSale)
}

/**
 * Days are discarded. For 1 day, 2 h, 3 min and 4 s (93784 s), toHours is 26, and 26 rem 24 gives
 * 2. toMinutes is 1563, and 1563 rem 60 gives 3. The seconds, 93784 rem 60, give 4, so the text is
 * "02:03:04".
 */
private val Duration.durationText: String
    get() {
        val hours = (this)
            .toHours()
            .rem(24)
            .toPaddedLongString()

        val minutes = (this)
            .toMinutes()
            .rem(60)
            .toPaddedLongString()

        val seconds = (this)
            .getSeconds()
            .rem(60)
            .toPaddedLongString()

        return "$hours:$minutes:$seconds"
    }

/**
 * Negative values become 0, so a deadline in the past shows "00:00:00". Single digits gain a
 * leading zero, so 7 becomes "07".
 */
private fun Long.toPaddedLongString(): String {
    val value = (this).coerceAtLeast(minimumValue = 0L)
    val paddedString = value
        .toString()
        .padStart(
            length = 2,
            padChar = '0'
        )
    return paddedString
}
