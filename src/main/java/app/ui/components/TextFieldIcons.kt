package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The trailing icons of [UniverseOutlinedTextField]: a warning while the input is in error, a check
 * once it is filled in.
 */
object TextFieldIcons {
    val error: ImageVector get() = Icons.Filled.Warning
    val filled: ImageVector get() = Icons.Filled.CheckCircle
}
