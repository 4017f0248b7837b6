package app.player2

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.video.VideoControllerConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wrapper for [ExoPlayer] that manages loading a URL and configuring the player.
 *
 * The underlying player is set up, started, paused, stopped and released following the
 * lifecycle of the [LifecycleStateTracker]. All [Player] calls are forwarded to the
 * underlying player.
 */
class LifecyclePlayer(
  private val config: VideoControllerConfig,
  private val lifecycleOwner: LifecycleStateTracker,
  private val player: ExoPlayer,
  private val url: String
) : DefaultLifecycleObserver by lifecycleOwner, LifecycleOwner by lifecycleOwner, Player by player {
  /**
   * Starts from config.playWhenReady, then is updated by the observer below.
   */
  private val started = AtomicBoolean(config.playWhenReady)
  private val lifecycleObserver = PlayerLifecycleObserver()

  companion object {
    // True when getPlaybackState() returns either STATE_ENDED or STATE_IDLE.
    val Player.isEndedOrIdle get() = getPlaybackState() in setOf(
      Player.STATE_ENDED, Player.STATE_IDLE)

    // Looping repeats the current item only.
    fun VideoControllerConfig.toRepeatMode() = if (!loopPlayback) {
      Player.REPEAT_MODE_OFF
    } else {
      Player.REPEAT_MODE_ONE
    }

    /**
     * Applies the volume, play-when-ready and repeat settings of [config] to the player.
     */
    private fun ExoPlayer.applyConfig(config: VideoControllerConfig) {
      setVideoScalingMode(2)
      setVolume(if (config.startMuted) 0F else 1F)
      setPlayWhenReady(config.playWhenReady)
      setRepeatMode(config.toRepeatMode())
    }

    /**
     * Loads a source media item from [url] into the player.
     */
    private fun ExoPlayer.loadSource(url: String) = setMediaItem(MediaItem.fromUri(Uri.parse(url)))
  }

  init {
    // The lifecycle here is the tracker's, through delegation, so the observer follows the
    // tracker's state rather than any single owner's.
    lifecycle.addObserver(lifecycleObserver)
  }

  /**
   * For example, a duration of 10000 and a position of 4000 give 6000.
   */
  fun getRemainingTime(): Long = getDuration() - getCurrentPosition()

  fun getPlaybackPosition(): Long = getCurrentPosition()

  val isNotPlaying: Boolean get() = !isPlaying()

  fun mute() = player.setVolume(0f)

  fun unmute() = player.setVolume(1f)

  /**
   * Only an exact 0f counts as muted; both mute() and startMuted set exactly that.
   */
  val isMuted: Boolean get() = player.getVolume() == 0f

  private inner class PlayerLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
      player.applyConfig(config)
      player.loadSource(url)
    }

    override fun onPause(owner: LifecycleOwner) {
      // Read before pausing, so the saved flag holds isPlaying() as it was before that call.
      started.set(player.isPlaying())
      player.pause()
    }

    override fun onStart(owner: LifecycleOwner) { player.prepare() }

    override fun onResume(owner: LifecycleOwner) {
      // getAndSet(false) makes play() run at most once per saved true value.
      if (started.getAndSet(false)) player.play()
    }

    override fun onDestroy(owner: LifecycleOwner) = player.release()

    override fun onStop(owner: LifecycleOwner) = player.stop()
  }
}
