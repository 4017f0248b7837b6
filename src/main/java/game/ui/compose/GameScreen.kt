/*
 * Routes the current Screen to its composable, and passes the explosion event flow only to
 * gameplay.
 */
package game.ui.compose

import androidx.compose.runtime.Composable
import app.game.Explosion
import app.game.Screen
import kotlinx.coroutines.flow.Flow

@Composable
fun GameScreen(
    state: Screen,
    explosionEvents: Flow<Explosion>,
) {
    when (state) {
        is Screen.MainMenu -> {
            MainMenu(state)
        }

        is Screen.Playing -> {
            Play(state, explosionEvents)
        }

        is Screen.HighScore -> {
            HighScore(state)
        }
    }
}
