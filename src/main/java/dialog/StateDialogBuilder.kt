package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds the app's notice dialogs (title and one confirming button) in the dialog style of the
 * screen that shows them.
 */
class StateDialogBuilder(context: Context) : AlertDialog.Builder(context)
