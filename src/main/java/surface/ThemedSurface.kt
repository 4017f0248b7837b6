package surface

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A surface in the given colour behind its content, which takes the colour's content colour.
 */
@Composable
fun ThemedSurface(color: Color, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Surface(modifier = modifier, color = color, content = content)
