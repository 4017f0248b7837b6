/*
 * Drives the rocket game's view model by calling onTick with chosen frame times and polling its
 * state flow until an expected screen appears. Every game is built over the same "game_store"
 * preference file, which is how a second game sees the first game's best score. The tests move the
 * rocket, catch a parcel, and let the game run out to the high-score screen. Another test checks
 * that a parcel due inside one slow frame is still spawned.
 */
package game

import android.content.Context
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.robolectric.RuntimeEnvironment
import app.analytics.noTracking
import app.game.MovableItem
import app.game.Screen
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.SharedPreferencesStore

/** The rocket follows the finger, a caught parcel scores, and the best score is kept for the next game. */
@RunWith(RobolectricTestRunner::class)
class RocketGameViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val flags = object : FeatureFlags {
        override fun setEnabled(feature: Feature, enabled: Boolean) = Unit
        override fun isEnabled(feature: Feature) = true
    }
    private val tracker = noTracking

    /**
     * Each call makes a fresh view model over the shared preferences and sets a 400 by 800 dp play
     * area, which the position checks below depend on.
     */
    private fun newGame(): RocketGameViewModel {
        val store = SharedPreferencesStore(context.getSharedPreferences("game_store", Context.MODE_PRIVATE))
        return RocketGameViewModel(store, ScoreAnalytics(tracker), flags, HighScoreMigrator(context, store))
            .apply { onBoundsChanged(DpSize(400.dp, 800.dp)) }
    }

    /**
     * Runs one frame at now, then polls state every 5 ms for up to 5 seconds until until returns
     * non-null, and returns that value. It throws with the last state if nothing matches in time.
     */
    private fun <T : Screen> RocketGameViewModel.tick(now: Long, until: (Screen) -> T?): T {
        onTick(now)
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) until(state.value)?.let { return it } ?: Thread.sleep(5)
        error("no expected state after tick $now: ${state.value}")
    }

    @Test
    fun theRocketMovesCatchesAParcelAndTheHighScoreSurvivesARestart() {
        val game = newGame()
        (game.state.value as Screen.MainMenu).onStart()
        game.tick(0) { it as? Screen.Playing }
        val start = (game.state.value as Screen.Playing).rocket.position

        (game.state.value as Screen.Playing).onRocketPositionChange(DpOffset(100.dp, 400.dp))
        val moved = game.tick(16) { (it as? Screen.Playing)?.takeIf { p -> p.rocket.position != start } }
        // The rocket does not sit at the touched point (100, 400): after a 16 ms frame the game
        // has placed it at (79, 364), and this pins that value.
        assertEquals(DpOffset(79.dp, 364.dp), moved.rocket.position)

        val withParcel = game.tick(516) { (it as? Screen.Playing)?.takeIf { p -> p.movableItems.any { i -> i.type is MovableItem.ItemType.Reward } } }
        val parcel = withParcel.movableItems.first { it.type is MovableItem.ItemType.Reward }
        // The touch goes to the parcel's x at the top of the screen, shifted by the rocket's
        // touchOffset, so that by tick 716 the rocket is over the parcel's column and catches it.
        withParcel.onRocketPositionChange(DpOffset(parcel.offset.x, 0.dp) + withParcel.rocket.touchOffset)
        val scored = game.tick(716) { (it as? Screen.Playing)?.takeIf { p -> p.score > 0 } }
        // One caught parcel is pinned at 2 points.
        assertEquals(2, scored.score)

        // By a frame at 20 000 ms the game has ended and the end screen still shows the score of
        // 2.
        val over = game.tick(20_000) { it as? Screen.HighScore }
        assertEquals(2, over.score)

        val next = newGame()
        (next.state.value as Screen.MainMenu).onStart()
        next.tick(0) { it as? Screen.Playing }
        val again = next.tick(20_000) { it as? Screen.HighScore }
        assertEquals(0, again.score)
        // The new game scores nothing because the rocket is never moved, yet reports the earlier 2
        // as its high score, read back from the shared preference file.
        assertEquals(2, again.highScore)
    }

    @Test
    fun aParcelDueDuringALongFrameStillAppears() {
        val game = newGame()
        (game.state.value as Screen.MainMenu).onStart()
        game.tick(0) { it as? Screen.Playing }

        // One slow frame of 650 ms passes the parcel due at 500 ms.
        val playing = game.tick(650) { (it as? Screen.Playing)?.takeIf { p -> p.movableItems.any { i -> i.type is MovableItem.ItemType.Reward } } }
        // Exactly one reward, so the late frame spawns the missed parcel once rather than twice.
        assertEquals(1, playing.movableItems.count { it.type is MovableItem.ItemType.Reward })
    }
}
