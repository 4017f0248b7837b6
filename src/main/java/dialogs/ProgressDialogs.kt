package dialogs

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** Shows a spinner in a dialog that cannot be cancelled while work runs; the caller dismisses it. */
fun showDialog(activity: Activity): Dialog = Dialog(activity).apply {
    setContentView(ProgressBar(activity))
    setCancelable(false)
    show()
}
