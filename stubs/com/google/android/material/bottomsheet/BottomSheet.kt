// Stand-in for com.google.android.material.bottomsheet BottomSheetBehavior, BottomSheetDialog and
// BottomSheetDialogFragment (Material Components AAR): the sheet keeps its state and shows or hides
// its view; the dialog holds the sheet across the screen's width at its bottom.
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * BottomSheetBehavior from here on the view's behavior: nothing is laid out, dragged or animated.
 */
class BottomSheetBehavior<V : View> private constructor(private val view: V?) {

    var isHideable: Boolean = true

    var state: Int = STATE_COLLAPSED
        set(value) {
            field = value
            // Only visibility follows the state; the real behavior slides the sheet to its peek or
            // full height.
            view?.visibility = if (value == STATE_HIDDEN) View.GONE else View.VISIBLE
        }

    var peekHeight: Int = 0

    var skipCollapsed: Boolean = false

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5

        private val behaviors = java.util.WeakHashMap<View, BottomSheetBehavior<*>>()

        /**
         * Any view gets a behavior here, while the real from() throws IllegalArgumentException
         * unless the view is a CoordinatorLayout child with a BottomSheetBehavior.
         */
        @JvmStatic
        fun <V : View> from(view: V): BottomSheetBehavior<V> =
            @Suppress("UNCHECKED_CAST")
            (behaviors.getOrPut(view) { BottomSheetBehavior(view) } as BottomSheetBehavior<V>)

        internal fun <V : View> detached() = BottomSheetBehavior<V>(null)
    }
}

open class BottomSheetDialog(context: Context) : Dialog(context) {
    val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.detached()

    var dismissWithAnimation: Boolean = false

    override fun onStart() {
        super.onStart()
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}

open class BottomSheetDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext())
}
