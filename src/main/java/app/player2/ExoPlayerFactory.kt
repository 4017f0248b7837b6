package app.player2

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/**
 * Creates [ExoPlayer] instances for the given context.
 */
class ExoPlayerFactory(
  private val context: Context
) {
  /**
   * Builds a new ExoPlayer instance.
   */
  fun createPlayer(): ExoPlayer =
    ExoPlayer
      .Builder(context)
      .build()
}
