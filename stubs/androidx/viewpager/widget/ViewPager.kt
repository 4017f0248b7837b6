// Stand-in for androidx.viewpager.widget.ViewPager and PagerAdapter (viewpager AAR): a frame that
// holds an adapter's pages and the index of the current one.
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class PagerAdapter {
    abstract fun getCount(): Int

    open fun getPageTitle(position: Int): CharSequence? = null

    /** Puts the page at [position] into [container]; the pager calls it once per page. */
    open fun instantiateItem(container: ViewGroup, position: Int): Any = position

    /** Shows the page at [position] and hides the others. */
    open fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {}
}

open class ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnPageChangeListener {
        fun onPageSelected(position: Int)
    }

    private val listeners = mutableListOf<OnPageChangeListener>()

    private val items = mutableListOf<Any>()

    var adapter: PagerAdapter? = null
        set(value) {
            field = value
            items.clear()
            value?.let { a -> (0 until a.getCount()).forEach { items += a.instantiateItem(this, it) } }
            items.getOrNull(currentItem)?.let { value?.setPrimaryItem(this, currentItem, it) }
        }

    var offscreenPageLimit: Int = 1
        set(value) { field = value.coerceAtLeast(1) }

    var currentItem: Int = 0
        set(value) {
            val count = adapter?.getCount() ?: 0
            val item = if (count == 0) 0 else value.coerceIn(0, count - 1)
            if (field != item) {
                field = item
                items.getOrNull(item)?.let { adapter?.setPrimaryItem(this, item, it) }
                listeners.forEach { it.onPageSelected(item) }
            }
        }

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        listeners.add(listener)
    }
}
