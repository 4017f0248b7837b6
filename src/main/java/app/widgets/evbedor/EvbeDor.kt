/*
 * Renders a header from EvbeDorData, with the layout chosen by EvbeDorType. EvbeDor dispatches to
 * EvbeDorRow or EvbeDorColumn. Each of those wraps the shared EvbeDorBody, which draws the
 * optional title and subtitle, in an outer Row, and adds the optional action text at the far end
 * with onClick attached. The two layouts differ only in how the title and subtitle are arranged.
 */
package app.widgets.evbedor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.tooling.Text
import app.theme.AppTheme
import app.tooling.clickable
import evbedor.EvbeDorData
import evbedor.EvbeDorType

/**
 * Stack header composable. Lays out the title/subtitle and the optional action
 * for the different header types.
 */
@Composable
fun EvbeDor(
    evbeDor: EvbeDorData,
    evbeDorType: EvbeDorType,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // HORIZONTAL puts the title beside the subtitle and VERTICAL stacks them; any other
    // EvbeDorType emits nothing.
    when (evbeDorType) {
        EvbeDorType.HORIZONTAL -> EvbeDorRow(
            evbeDor,
            modifier = modifier,
            onClick = onClick,
        )
        EvbeDorType.VERTICAL -> EvbeDorColumn(
            evbeDor,
            modifier = modifier,
            onClick = onClick
        )
        else -> {}
    }
}

/**
 * Main content of the [EvbeDor] composable that includes title/subtitle
 */
@Composable
private fun EvbeDorBody(evbeDor: EvbeDorData) {

    // A null title or subtitle is skipped, so a header may show either, both or neither. Line
    // height equals font size, so wrapped lines get no extra leading.
    evbeDor.title?.let {
        Text(
            it,
            style = AppTheme.typography.body.copy(
                color = EvbeDorDefaults.textColor,
                fontSize = EvbeDorDefaults.titleTextSize,
                fontWeight = FontWeight.Bold,
                lineHeight = EvbeDorDefaults.titleTextSize,
            )
        )
    }

    evbeDor.subtitle?.let {
        Text(
            it,
            style = AppTheme.typography.body.copy(
                color = EvbeDorDefaults.textColor,
                fontSize = EvbeDorDefaults.subtitleTextSize,
                fontWeight = FontWeight.Normal,
                lineHeight = EvbeDorDefaults.subtitleTextSize,
            )
        )
    }
}

/**
 * Places the title and subtitle in a column, with the action beside it.
 */
@Composable
fun EvbeDorColumn(
    evbeDor: EvbeDorData,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // SpaceBetween keeps the body at the start and the action at the end; without an action the
    // body sits alone at the start.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            EvbeDorBody(evbeDor)
        }

        // The action appears only when present, and onClick is attached to the action text rather
        // than to the whole header.
        evbeDor.action?.let {
            Text(
                state = it.text,
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
    }
}
/**
 * Places the title and subtitle in a row spaced by 4dp, with the action beside it.
 */
@Composable
fun EvbeDorRow(
    evbeDor: EvbeDorData,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Inside this Row the body's two Texts sit side by side, 4dp apart and vertically centred.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            EvbeDorBody(evbeDor)
        }

        evbeDor.action?.let {
            Text(
                state = it.text,
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
    }
}
