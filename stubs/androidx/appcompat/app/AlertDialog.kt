// Stand-in for androidx.appcompat.app.AlertDialog (androidx.appcompat:appcompat, an AAR): the
// platform alert dialog, built by a Builder with AppCompat's setters.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

open class AlertDialog protected constructor(context: Context, themeResId: Int) :
    android.app.AlertDialog(context, themeResId) {

    open class Builder @JvmOverloads constructor(private val context: Context, private val themeResId: Int = 0) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var view: View? = null
        private var items: Array<out CharSequence>? = null
        private var checkedItem = -1
        private var itemsListener: DialogInterface.OnClickListener? = null
        private val buttons = ArrayList<Triple<Int, CharSequence, DialogInterface.OnClickListener?>>()
        private var cancelable = true
        private var onDismiss: DialogInterface.OnDismissListener? = null
        private var onCancel: DialogInterface.OnCancelListener? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setTitle(titleId: Int) = apply { title = context.getText(titleId) }
        fun setMessage(message: CharSequence?) = apply { this.message = message }
        fun setMessage(messageId: Int) = apply { message = context.getText(messageId) }
        fun setView(view: View?) = apply { this.view = view }
        fun setView(layoutResId: Int) = apply { view = android.view.LayoutInflater.from(context).inflate(layoutResId, null) }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) = apply { onDismiss = listener }
        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) = apply { onCancel = listener }

        fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener?) =
            apply { buttons += Triple(DialogInterface.BUTTON_POSITIVE, text, listener) }
        fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?) = setPositiveButton(context.getText(textId), listener)
        fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener?) =
            apply { buttons += Triple(DialogInterface.BUTTON_NEGATIVE, text, listener) }
        fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?) = setNegativeButton(context.getText(textId), listener)
        fun setNeutralButton(text: CharSequence, listener: DialogInterface.OnClickListener?) =
            apply { buttons += Triple(DialogInterface.BUTTON_NEUTRAL, text, listener) }

        fun setSingleChoiceItems(items: Array<out CharSequence>, checkedItem: Int, listener: DialogInterface.OnClickListener?) = apply {
            this.items = items
            this.checkedItem = checkedItem
            itemsListener = listener
        }

        open fun create(): AlertDialog {
            val dialog = AlertDialog(context, themeResId)
            title?.let { dialog.setTitle(it) }
            message?.let { dialog.setMessage(it) }
            items?.let { choices ->
                val list = ListView(context)
                list.choiceMode = ListView.CHOICE_MODE_SINGLE
                list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, choices.toList())
                if (checkedItem >= 0) list.setItemChecked(checkedItem, true)
                list.setOnItemClickListener { _, _, position, _ -> itemsListener?.onClick(dialog, position) }
                dialog.setView(list)
            }
            // A view set on the builder replaces the choice list here; the library's dialog shows
            // both.
            view?.let { dialog.setView(it) }
            for ((which, text, listener) in buttons) dialog.setButton(which, text, listener)
            dialog.setCancelable(cancelable)
            onDismiss?.let { dialog.setOnDismissListener(it) }
            onCancel?.let { dialog.setOnCancelListener(it) }
            return dialog
        }

        open fun show(): AlertDialog = create().also { it.show() }
    }
}
