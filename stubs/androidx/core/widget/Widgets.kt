// Stand-in for androidx.core.widget (androidx.core:core, an AAR): TextViewCompat, NestedScrollView and
// ContentLoadingProgressBar over the platform views.
package androidx.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

object TextViewCompat {
    @JvmStatic
    fun setTextAppearance(textView: TextView, resId: Int) = textView.setTextAppearance(resId)
}

open class NestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr)

open class ContentLoadingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0) {
    /**
     * Acts at once here; the library delays showing and keeps a shown bar up for a minimum time.
     */
    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
