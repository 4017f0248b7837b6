// Stand-in for androidx.appcompat.widget's Toolbar and AppCompatTextView (androidx.appcompat:appcompat,
// an AAR): the platform Toolbar (which inflates the layout's app:menu) and TextView they back-port.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.Toolbar(context, attrs, defStyleAttr) {

    /** The layout's `app:menu`, inflated as AppCompat's toolbar does. */
    init {
        val menuRes = (0 until (attrs?.attributeCount ?: 0))
            .firstOrNull { attrs!!.getAttributeName(it) == "menu" }
            ?.let { attrs!!.getAttributeResourceValue(it, 0) } ?: 0
        if (menuRes != 0) inflateMenu(menuRes)
    }
}

open class AppCompatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.TextView(context, attrs, defStyleAttr)
