// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (coordinatorlayout AAR): a
// frame layout whose children may carry a Behavior.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class CoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    abstract class Behavior<V : View>

    class LayoutParams(width: Int, height: Int) : FrameLayout.LayoutParams(width, height) {
        var behavior: Behavior<*>? = null
    }
}
