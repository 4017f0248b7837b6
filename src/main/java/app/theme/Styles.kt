package app.theme

import resources.R

/**
 * The view styles the code applies by id.
 */
object Styles {
    @JvmField val toastTheme = R.style.MessageToast
}
