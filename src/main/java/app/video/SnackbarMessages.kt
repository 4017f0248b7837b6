package app.video

import androidx.lifecycle.ViewModel
import app.player2.LifecyclePlayer
import app.player2.PlayerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject

/**
 * The view model behind each [VideoController]: it hands out the app's players by id (one per
 * id, kept until its lifecycle ends) and gives the controllers its scope.
 */
@HiltViewModel
class SnackbarMessages @Inject constructor(
    private val playerManager: PlayerManager,
) : ViewModel() {

    fun createPlayer(id: UUID, config: VideoControllerConfig, url: String): LifecyclePlayer =
        playerManager.getOrCreate(id, config, url)
}
