/*
 * Shows confirm, info and error messages as long custom toasts, and creates snackbars. Each ...Res
 * method formats a string resource and hands the text to its plain counterpart, which picks an
 * icon drawable and a start padding and calls showToast. showToast layers the toast theme over
 * ContextThemer's night-mode context, inflates the toast layout, fills in its icon and label, and
 * shows it across the top. makeSnackbarRes resolves the message and action strings from the view's
 * context and defers to makeSnackbar.
 */
package app.messages

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import resources.IconResources
import app.resources.DrawableResources
import app.theme.Styles
import com.google.android.material.snackbar.Snackbar

object Notifier {

    @JvmStatic
    fun showConfirmRes(context: Context, @StringRes message: Int, formatArgs: List<Any> = emptyList()) {
        // Spreads the list as the varargs of getString, so its items fill the resource's format
        // placeholders in order.
        showConfirm(context, context.getString(message, *formatArgs.toTypedArray()))
    }

    @JvmStatic
    fun showConfirm(context: Context, message: CharSequence) {
        showToast(
            context = context,
            sequence = message,
            paddingStart = IconResources.confirmPadding,
            res = IconIds.iconSmall
        )
    }

    @JvmStatic
    fun showErrorRes(context: Context, @StringRes message: Int, formatArgs: List<Any> = emptyList()) {
        showError(context, context.getString(message, *formatArgs.toTypedArray()))
    }

    @JvmStatic
    fun showError(context: Context, message: CharSequence) {
        showToast(
            context = context,
            sequence = message,
            paddingStart = IconResources.errorPadding,
            res = IconIds.iconMedium
        )
    }

    @JvmStatic
    fun showInfoRes(context: Context, @StringRes message: Int, formatArgs: List<Any> = emptyList()) {
        showInfo(context, context.getString(message, *formatArgs.toTypedArray()))
    }

    @JvmStatic
    fun showInfo(context: Context, message: String) {
        showToast(
            context = context,
            sequence = message,
            paddingStart = IconResources.infoPadding,
            res = IconIds.iconLarge
        )
    }

    private fun showToast(
        context: Context,
        sequence: CharSequence,
        paddingStart: Int,
        @DrawableRes res: Int
    ) {
        // Night mode is applied first and the toast style on top, so the inflated views resolve
        // attributes against both.
        val context2 = ContextThemeWrapper(ContextThemer.withNightMode(context), Styles.toastTheme)
        // With a null root, the layout attributes of the root element are dropped.
        val view = LayoutInflater.from(context2).inflate(LayoutIds.layoutMain, null, false)
        // The !! throws if the layout has no view with this id.
        view.findViewById<View>(ViewIds.actionButton)!!.background = DrawableResources.getDrawable(context2, res)
        val actionLabel = view.findViewById<TextView>(ViewIds.actionLabel)!!
        // Start padding differs by message kind and follows layout direction, landing on the left
        // or the right.
        ContextThemer.setTextPadding(actionLabel, paddingStart, 0, 0, 0)
        actionLabel.text = sequence
        with(Toast(context2)) {
            // Pins the toast to the top edge and stretches it across the full width, with no
            // offset.
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
            setDuration(Toast.LENGTH_LONG)
            setView(view)
            show()
        }
    }

    @JvmStatic
    fun makeSnackbarRes(
        view: View?,
        @StringRes message: Int,
        @StringRes action: Int,
        listener: View.OnClickListener?,
        isIndefinite: Boolean
    ): Snackbar? {
        // Returns null without a view or context, so callers must handle a missing snackbar.
        if (view == null) return null
        if (view.context == null) return null
        val snackbar = makeSnackbar(
            view = view,
            text = view.context.getString(message),
            sequence = view.context.getString(action),
            listener = listener,
            isIndefinite = isIndefinite
        )
        return snackbar
    }

    @JvmStatic
    fun makeSnackbar(
        view: View,
        text: CharSequence,
        sequence: CharSequence?,
        listener: View.OnClickListener?,
        isIndefinite: Boolean
    ): Snackbar {
        // An indefinite snackbar stays until it is dismissed; otherwise the long duration applies.
        val length = if (isIndefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
        val snackbar = Snackbar.make(view, text, length)
        // Without a listener no action is added and the action text is ignored.
        if (listener != null) {
            snackbar.setAction(sequence, listener)
        }
        // The snackbar is already showing when it is returned.
        snackbar.show()
        return snackbar
    }
}
