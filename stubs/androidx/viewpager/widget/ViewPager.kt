// Stand-in for androidx.viewpager.widget.ViewPager (viewpager AAR): a frame that shows one of its
// pages at a time.
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
