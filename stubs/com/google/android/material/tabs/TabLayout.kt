// Stand-in for com.google.android.material.tabs.TabLayout (Material Components AAR): a row of tabs,
// one selected, that tells its listeners of selection changes and follows a ViewPager. Each tab is a
// tappable text; the selected one is bold and underlined.
package com.google.android.material.tabs

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A LinearLayout whose tabs split its width, where the real TabLayout is a HorizontalScrollView.
 */
open class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab)
        fun onTabUnselected(tab: Tab)
        fun onTabReselected(tab: Tab)
    }

    class Tab internal constructor(val position: Int, val text: CharSequence?)

    private var tabs = listOf<Tab>()
    private val listeners = mutableListOf<OnTabSelectedListener>()
    private var selected: Tab? = null

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.add(listener)
    }

    /** One tab per page, titled by the adapter; the pager and the tabs select each other. */
    fun setupWithViewPager(viewPager: ViewPager?) {
        val adapter = viewPager?.adapter
        // Tabs are built once; the real TabLayout rebuilds them when the adapter's data changes.
        tabs = (0 until (adapter?.getCount() ?: 0)).map { Tab(it, adapter?.getPageTitle(it)) }
        selected = tabs.getOrNull(viewPager?.currentItem ?: 0)
        removeAllViews()
        tabs.forEach { tab ->
            addView(TextView(context).apply {
                text = tab.text
                gravity = Gravity.CENTER
                setPadding(0, 12, 0, 12)
                setOnClickListener { select(tab) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        showSelection()
        viewPager ?: return
        // Listeners of earlier pagers stay, while the real TabLayout removes them on each new
        // setup.
        viewPager.addOnPageChangeListener { position -> select(tabs.getOrNull(position)) }
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) { viewPager.currentItem = tab.position }
            override fun onTabUnselected(tab: Tab) = Unit
            override fun onTabReselected(tab: Tab) = Unit
        })
    }

    private fun select(tab: Tab?) {
        val old = selected
        if (tab == null) return
        if (tab === old) {
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        selected = tab
        showSelection()
        old?.let { t -> listeners.toList().forEach { it.onTabUnselected(t) } }
        listeners.toList().forEach { it.onTabSelected(tab) }
    }

    private fun showSelection() {
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.apply {
            val on = i == selected?.position
            isSelected = on
            typeface = if (on) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            paintFlags = if (on) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }
}
