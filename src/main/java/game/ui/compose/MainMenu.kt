/*
 * Shows a menu centred over the Difficulty.One background colour, with two equal-width buttons
 * that hand their clicks to state.onStart and state.onExitClick.
 */
package game.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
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
import app.game.Difficulty
import app.ui.components.AppTextButton

@Composable
fun MainMenu(state: Screen.MainMenu) {
    Box(
        modifier = Modifier
            .background(Difficulty.One.backgroundColor)
            .fillMaxSize(),
    ) {
        // width(IntrinsicSize.Min) measures the narrowest width that still fits the padded
        // buttons, and widthIn raises it to at least 200dp. Each button then uses fillMaxWidth to
        // fill that width, so both buttons come out equally wide whatever their label lengths.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .widthIn(min = 200.dp)
                .width(IntrinsicSize.Min)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.start_playing),
                onClick = state.onStart,
            )
            AppTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.exit),
                onClick = state.onExitClick
            )
        }
    }
}
