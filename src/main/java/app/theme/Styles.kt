package app.theme

import resources.R

/** The app's style resources under the names the code uses. */
object Styles {
    @JvmField val toastTheme = R.style.Theme_Toast
}
