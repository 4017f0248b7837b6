/*
 * Composable button that shows a fixed small white text label inside an IconButton and passes each
 * tap to onClick.
 */
package app.detail.compose

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun ShowButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The label, color and size are fixed here, so callers can set only the click action and
        // the modifier.
        Text(
            text = "Shop The Look",
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.W400
            )
    }
}
