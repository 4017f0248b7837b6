package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's alert dialog builder: a title, a message and text buttons, in the given dialog theme
 * (0 for the context's own).
 */
class AppDialogBuilder @JvmOverloads constructor(context: Context, themeResId: Int = 0) {

    private val builder = MaterialAlertDialogBuilder(context, themeResId)

    fun title(@StringRes titleId: Int) = apply { builder.setTitle(titleId) }

    fun setTitle(@StringRes titleId: Int) = title(titleId)

    fun message(@StringRes messageId: Int) = apply { builder.setMessage(messageId) }

    /** The dialog's content, inflated from [layoutResId] when the dialog shows. */
    fun setView(@LayoutRes layoutResId: Int) = apply { builder.setView(layoutResId) }

    fun cancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    fun setPositiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?) =
        apply { builder.setPositiveButton(textId, listener) }

    /** The button that carries out the dialog's action. */
    fun setPositiveAction(@StringRes textId: Int, listener: DialogInterface.OnClickListener?) =
        setPositiveButton(textId, listener)

    fun setNegativeButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?) =
        apply { builder.setNegativeButton(textId, listener) }

    fun create(): AlertDialog = builder.create()

    fun show(): AlertDialog = builder.show()
}
