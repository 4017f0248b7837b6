/*
 * Draws a short single-line label as white, centred small text on a black pill, and cuts long text
 * off with an ellipsis.
 */
package app.pdp.compare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun Tag(text: String, modifier: Modifier = Modifier) {
	// RoundedCornerShape(50) rounds each corner by half of the shorter side, which gives fully
	// round ends. The background comes before padding, so the 8dp padding lies inside the pill.
	Text(
		text = text,
		modifier = modifier
			.background(color = AppTheme.colors.black, shape = RoundedCornerShape(50))
			.padding(8.dp),
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
		style = AppTheme.typography.labelSmall.copy(
			color = AppTheme.colors.white,
			textAlign = TextAlign.Center
		),
	)
}
