package app.theme

import app.R

/**
 * Styles the code applies by hand: the theme of the app's toast messages.
 */
object Styles {
    @JvmField val toastTheme = R.style.ToastTheme
}
