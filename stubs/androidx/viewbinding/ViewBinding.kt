// Stand-in for androidx.viewbinding ViewBinding and ViewBindings (viewbinding AAR).
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

object ViewBindings {
    /** Looks for the id among the direct children of [rootView] first, then deeper. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val child = rootView.getChildAt(i)
            if (child.id == id) return child as T
        }
        return rootView.findViewById(id)
    }
}
