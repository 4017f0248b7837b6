package logout

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dialogs.AppDialogBuilder
import dialogstyle.DialogStyles
import resources.StringRes

/**
 * The dialog that asks to confirm logging out; [onConfirm] runs only on its log-out button.
 */
class LogoutDialogFactory {

    fun create(context: Context, onConfirm: () -> Unit): AlertDialog =
        AppDialogBuilder(context, DialogStyles.alertDialogTheme)
            .title(StringRes.logoutDialogTitle)
            .message(StringRes.logoutDialogMessage)
            .setPositiveButton(StringRes.logout) { _, _ -> onConfirm() }
            .setNegativeButton(StringRes.dl_cancel, null)
            .create()
}
