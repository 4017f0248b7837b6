// Stand-in for androidx.fragment.app.DialogFragment (androidx.fragment:fragment, an AAR): a fragment
// shown in its own Dialog, which holds the fragment's view while the fragment is started.
package androidx.fragment.app

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

open class DialogFragment : Fragment(), DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private var style = STYLE_NORMAL
    private var themeId = 0
    private var contentSet = false

    var dialog: Dialog? = null
        private set

    var isCancelable: Boolean = true
        set(value) {
            field = value
            dialog?.setCancelable(value)
        }

    var showsDialog: Boolean = true

    open val theme: Int get() = themeId

    /**
     * This stub stores the style but never applies it; the library uses it to pick the theme and
     * window features such as no title or no input.
     */
    fun setStyle(style: Int, theme: Int) {
        this.style = style
        if (theme != 0) themeId = theme
    }

    fun requireDialog(): Dialog = dialog ?: error("DialogFragment $this does not have a Dialog.")

    open fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commit()
    }

    open fun showNow(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitNow()
    }

    open fun dismiss() {
        dismissInternal(allowStateLoss = false)
    }

    open fun dismissAllowingStateLoss() {
        dismissInternal(allowStateLoss = true)
    }

    private fun dismissInternal(allowStateLoss: Boolean) {
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        val manager = if (isAdded) parentFragmentManager else return
        val transaction = manager.beginTransaction().remove(this)
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }

    open fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), theme)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        if (!showsDialog) return inflater
        val created = dialog ?: onCreateDialog(savedInstanceState).also {
            dialog = it
            it.setCancelable(isCancelable)
            it.setOnCancelListener(this)
            it.setOnDismissListener(this)
        }
        return inflater.cloneInContext(created.context)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val view = view
        if (!contentSet && view != null) {
            contentSet = true
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            dialog.setContentView(view)
        }
        dialog.show()
    }

    override fun onStop() {
        super.onStop()
        dialog?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            it.setOnDismissListener(null)
            it.dismiss()
        }
        dialog = null
        contentSet = false
    }

    override fun onCancel(dialog: DialogInterface) = Unit

    override fun onDismiss(dialog: DialogInterface) {
        if (isAdded) dismissInternal(allowStateLoss = true)
    }

    companion object {
        const val STYLE_NORMAL = 0
        const val STYLE_NO_TITLE = 1
        const val STYLE_NO_FRAME = 2
        const val STYLE_NO_INPUT = 3
    }
}
