package designsystem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The thin line between the rows of an options list.
 */
@Composable
fun OptionsSeparator(color: Color, modifier: Modifier = Modifier) {
    Divider(modifier = modifier.fillMaxWidth(), color = color, thickness = 1.dp)
}
