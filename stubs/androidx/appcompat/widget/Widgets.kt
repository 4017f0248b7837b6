// Stand-in for androidx.appcompat.widget's Toolbar and AppCompatTextView (androidx.appcompat:appcompat,
// an AAR): the platform Toolbar and TextView they back-port.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.Toolbar(context, attrs, defStyleAttr)

open class AppCompatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.TextView(context, attrs, defStyleAttr)
