/*
 * Draws the top bar's back button: a 24dp arrow icon centred in a 40dp circle filled with the top
 * bar icon background colour, and it forwards taps to the given callback.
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
internal fun NavigationIcon(
    onBackClick: () -> Unit,
) {
    // Modifier order matters here: the padding comes first, so the circle is drawn inside it and
    // the whole button takes 8 + 40 + 8 = 56dp on each side.
    IconButton(
        onClick = onBackClick,
        modifier = Modifier
            .padding(8.dp)
            .background(
                color = Color(TopBarDefaults.INSTANCE.getIconBackgroundColor(currentComposer, 0).toULong()),
                shape = CircleShape
            )
            .size(40.dp)
    ) {
        Icon(
            imageVector = MaterialIcons.arrowBackGeneral,
            contentDescription = "Back Icon",
            modifier = Modifier
                .size(24.dp)
        )
    }
}
