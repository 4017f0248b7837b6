/*
 * Supplies the tune URI and a per-screen playback check.
 */
package game.ui.compose

import android.net.Uri
import app.game.Screen

object SoundAssets {
    fun getTuneUri(): Uri{
        return Uri.parse("https://assets.example/v3/assets/STACK_API_KEY/ASSET_UID/ASSET_VERSION/game_tune.mp3")
    }

    fun canPlay(screen: Screen): Boolean {
        // False only while playing and not paused.
        return  !(screen is Screen.Playing && !screen.isPaused)
    }
}
