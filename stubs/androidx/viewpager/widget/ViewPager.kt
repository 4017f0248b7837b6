// Stand-in for androidx.viewpager.widget.ViewPager and PagerAdapter (viewpager AAR): a frame that
// holds an adapter's pages and the index of the current one.
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class PagerAdapter {
    abstract fun getCount(): Int

    open fun getPageTitle(position: Int): CharSequence? = null
}

open class ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnPageChangeListener {
        fun onPageSelected(position: Int)
    }

    private val listeners = mutableListOf<OnPageChangeListener>()

    var adapter: PagerAdapter? = null

    var offscreenPageLimit: Int = 1
        set(value) { field = value.coerceAtLeast(1) }

    var currentItem: Int = 0
        set(value) {
            val count = adapter?.getCount() ?: 0
            val item = if (count == 0) 0 else value.coerceIn(0, count - 1)
            if (field != item) {
                field = item
                listeners.forEach { it.onPageSelected(item) }
            }
        }

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        listeners.add(listener)
    }
}
