// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (constraintlayout AAR): a relative
// layout stands in for the constraint solver of the view system.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class ConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr)
