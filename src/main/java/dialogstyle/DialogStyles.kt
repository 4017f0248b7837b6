package dialogstyle

import app.R

/**
 * Themes of the app's alert dialogs.
 */
object DialogStyles {
    @JvmField val alertDialogTheme = R.style.AlertDialogTheme
}
