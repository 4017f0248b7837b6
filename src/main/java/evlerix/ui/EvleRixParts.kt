package evlerix.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import coil.compose.AsyncImage
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.delay

/** The day deal's picture, fitted inside the tile. */
@Composable
fun EvleRixImage(
    imageUrl: String,
    description: String?,
    modifier: Modifier = Modifier,
) {
    AsyncImage(
        model = imageUrl,
        contentDescription = description,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

/**
 * The time left until the deal ends (the start of the day after [endDate]) as hours, minutes and
 * seconds, counting down each second; 00:00:00 once it has ended.
 */
@Composable
fun EvleRixTimer(
    endDate: LocalDate,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
) {
    val end = remember(endDate) { endDate.plusDays(1).atStartOfDay() }
    var left by remember(end) { mutableStateOf(Duration.between(LocalDateTime.now(), end)) }
    LaunchedEffect(end) {
        while (!left.isNegative) {
            delay(1000)
            left = Duration.between(LocalDateTime.now(), end)
        }
    }
    val seconds = left.seconds.coerceAtLeast(0)
    Text(
        text = "%02d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60),
        modifier = modifier,
        style = style,
    )
}
