/*
 * Draws the pause menu as a centred column of resume and exit buttons inside a caller's Box,
 * passing clicks to the Playing state's callbacks.
 */
package game.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import game.R
import app.game.Screen
import app.ui.components.AppTextButton

/**
 * The BoxScope receiver is what makes align(Alignment.Center) available, so this must be called
 * from within a Box content block.
 */
@Composable
fun BoxScope.PauseMenu(state: Screen.Playing) {
    // One value sets both the side padding and the gap between buttons, so changing it keeps the
    // two in step.
    val windowSpacing: Int = 16
    // IntrinsicSize.Min, with a 200dp floor, plus fillMaxWidth on each button gives both buttons
    // the same width.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .widthIn(min = 200.dp)
            .width(IntrinsicSize.Min)
            .padding(horizontal = windowSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(windowSpacing.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.resume),
            onClick = state.onResumeClick,
        )
        AppTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.exit),
            onClick = state.onExitClick
        )
    }
}
