/*
 * Wraps a platform AlertDialog.Builder whose content is a single EditText, made once per builder.
 * Each setter forwards to the builder and returns this for chaining, and show builds and displays
 * the dialog.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText

/**
 * An alert dialog with one text field; the positive button hands the entered text to its listener.
 */
class InputDialogBuilder(context: Context) {

    private val input = EditText(context)
    private val builder = AlertDialog.Builder(context).setView(input)

    fun setTitle(titleRes: Int) = apply { builder.setTitle(titleRes) }

    fun setMessage(messageRes: Int) = apply { builder.setMessage(messageRes) }

    fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    fun setPositiveInputButton(textRes: Int, listener: (DialogInterface, String?) -> Unit) = apply {
        // Reads the field's text at click time, not when the button is set up, so the listener
        // gets what the user typed.
        builder.setPositiveButton(textRes) { dialog, _ -> listener(dialog, input.text?.toString()) }
    }

    fun setNegativeButton(textRes: Int, listener: (DialogInterface, Int) -> Unit) = apply {
        builder.setNegativeButton(textRes) { dialog, which -> listener(dialog, which) }
    }

    fun show(): AlertDialog = builder.show()
}
