// Stand-in for androidx.media3.ui.PlayerView and AspectRatioFrameLayout (media3-ui AAR): frame
// layouts that hold the player's surface; the aspect frame keeps its resize mode.
package androidx.media3.ui

import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.Player

open class AspectRatioFrameLayout(context: Context) : FrameLayout(context) {
    var resizeMode: Int = RESIZE_MODE_FIT

    companion object {
        const val RESIZE_MODE_FIT = 0
        const val RESIZE_MODE_FIXED_WIDTH = 1
        const val RESIZE_MODE_FIXED_HEIGHT = 2
        const val RESIZE_MODE_FILL = 3
        const val RESIZE_MODE_ZOOM = 4
    }
}

class PlayerView(context: Context) : FrameLayout(context) {
    private val surface = SurfaceView(context).also { addView(it) }

    var useController: Boolean = true

    var player: Player? = null
        set(value) {
            if (field === value) return
            field?.setSurfaceView(null)
            field = value
            value?.setSurfaceView(surface)
        }
}
