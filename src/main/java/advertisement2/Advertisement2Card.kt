package advertisement2

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A display ad's banner: its title, subtitle and disclaimer on the ad's background colour.
 * [onShown] runs once when the card enters the screen.
 */
@Composable
fun Advertisement2Card(
    title: String,
    subtitle: String,
    disclaimer: String?,
    icon: Drawable?,
    backgroundColor: Color,
    onShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LaunchedEffect(Unit) { onShown() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp)
    ) {
        Text(text = title)
        Text(text = subtitle)
        disclaimer?.let { Text(text = it) }
    }
}
