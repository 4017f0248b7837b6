/*
 * Draws a score screen for a Screen.HighScore state: a rounded surface card with a title and score
 * text, followed by a button that calls state.onStart. The card has two layouts chosen by
 * state.isComplete(). When it is true, the card shows only the bare score number. When it is
 * false, the card shows the best score and the score through formatted string resources. The same
 * check decides whether a full-screen KonfettiView is drawn over everything.
 */
package game.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import game.R
import app.game.Screen
import app.game.Difficulty
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import game.ui.compose.HighScoreDefaults.isComplete
import game.ui.compose.HighScoreDefaults.title
import nl.dionsegijn.konfetti.compose.KonfettiView
import app.theme.AppTheme

@Composable
fun HighScore(state: Screen.HighScore) {
    // Children of this Box are drawn in order, so the KonfettiView added last sits on top of the
    // card and the button.
    Box(
        modifier = Modifier
            .background(Difficulty.One.backgroundColor)
            .fillMaxSize(),
    ) {
        // The outer Column keeps the card and the button stacked together as one centred unit.
        Column(
            modifier = Modifier.align(Alignment.Center),
        ) {
            // Background comes before padding in the chain, so the 32dp padding lies inside the
            // rounded surface colour, not around it.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface, RoundedCornerShape(20.dp))
                    .padding(32.dp),
            ) {
                val title: String = state.title
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = title,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headline,
                )

                // isComplete() is evaluated again below for the confetti, so the text layout and
                // the overlay follow the same condition.
                if (state.isComplete()) {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        text = "${state.score}",
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headline,
                    )
                } else {
                    // highScore is passed as the format argument of best_score, so the resource
                    // string decides where the number appears.
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.best_score, state.highScore),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title,
                    )
                    // The current score gets the largest style and a 24dp gap, which sets it apart
                    // from the best-score line above it.
                    Text(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.score, state.score),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.displayLargeEmphasized,
                    )
                }
            }

            // The button sits outside the card's Column, so it has no surface background and keeps
            // its own secondary style.
            AppTextButton(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.try_again),
                onClick = state.onStart,
                style = ButtonStyle2.secondaryButton(),
            )
        }

        // Confetti is composed only while the condition holds, and its particle setup comes from
        // HighScoreDefaults.confettiParty().
        if (state.isComplete()) {
            KonfettiView(
                modifier = Modifier.fillMaxSize(),
                parties = HighScoreDefaults.confettiParty()
            )
        }
    }
}
