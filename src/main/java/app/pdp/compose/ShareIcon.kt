/*
 * Draws the top bar's share button the same way as the back button, but with the share icon, and
 * calls the given callback when tapped.
 */
package app.pdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ShareIcon(
    onShareClick: () -> Unit
) {
    // The background colour is read from TopBarDefaults on each composition. With 8dp of padding
    // outside the 40dp circle, the button takes 56dp on each side.
    IconButton(
        onClick = onShareClick,
        modifier = Modifier
            .padding(8.dp)
            .background(
                color = Color(TopBarDefaults.INSTANCE.getIconBackgroundColor(currentComposer, 0).toULong()),
                shape = CircleShape
            )
            .size(40.dp)
    ) {
        Icon(
            imageVector = MaterialIcons.shareGeneral,
            contentDescription = "Share Icon",
            modifier = Modifier
                .size(24.dp)
        )
    }
}
