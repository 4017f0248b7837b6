// Stand-in for androidx.fragment.app.FragmentContainerView (androidx.fragment:fragment, an AAR): the
// frame that a FragmentManager puts fragments' views into.
package androidx.fragment.app

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FragmentContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
