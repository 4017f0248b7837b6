// Stand-in for com.google.android.material.tabs.TabLayout (Material Components AAR): a row of tabs,
// one selected, that tells its listeners of selection changes and follows a ViewPager.
package com.google.android.material.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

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
        tabs = (0 until (adapter?.getCount() ?: 0)).map { Tab(it, adapter?.getPageTitle(it)) }
        selected = tabs.getOrNull(viewPager?.currentItem ?: 0)
        viewPager ?: return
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
        old?.let { t -> listeners.toList().forEach { it.onTabUnselected(t) } }
        listeners.toList().forEach { it.onTabSelected(tab) }
    }
}
