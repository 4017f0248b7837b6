package tooltip

import android.view.View
import android.view.WindowManager
import com.skydoves.balloon.Balloon
import logging.Logger

/**
 * Shows [Balloon] and logs an error when the window token is no longer valid.
 */
fun Balloon.showBalloon(anchor: View, x: Int = 0, y: Int = 0) {
    // BadTokenException means the anchor's window is no longer valid; it is logged here instead of
    // reaching the caller.
    try {
        showAlignBottom(anchor, x, y)
    } catch (exception: WindowManager.BadTokenException) {
        Logger.instance.logError(exception, "Unable to show balloon, token is not valid")
    }
}
