/*
 * Keeps one LifecyclePlayer per UUID. Each is built from a fresh ExoPlayer and its own
 * LifecycleStateTracker on the shared Scheduler, and its map entry is dropped once that tracker
 * reaches DESTROYED.
 */
package app.player2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.video.VideoControllerConfig
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PlayerManager(
  private val executor: Scheduler,
  private val exoPlayerFactory: ExoPlayerFactory
) {
  private val players = ConcurrentHashMap<UUID, LifecyclePlayer>()

  private fun createPlayer(config: VideoControllerConfig, url: String) = LifecyclePlayer(
        config, LifecycleStateTracker(executor), exoPlayerFactory.createPlayer(), url)

  private fun createRemovalObserver(id: UUID) = object : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) { players.remove(id) }
  }

  /** Returns the player for [id], creating one that is dropped again when its lifecycle ends. */
  fun getOrCreate(
    id: UUID, config: VideoControllerConfig, url: String) = players.getOrPut(id) {
      // For an id that is already stored, config and url are ignored and the stored player is
      // returned.
      createPlayer(config, url).apply { lifecycle.addObserver(createRemovalObserver(id)) } }
}
