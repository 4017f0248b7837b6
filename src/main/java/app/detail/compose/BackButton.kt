/*
 * Renders a clickable icon button showing the filled back-arrow icon, passing the caller's click
 * handler and modifier straight through.
 */
package app.detail.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The null content description gives this icon no label of its own for accessibility
        // services.
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
