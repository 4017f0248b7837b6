// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView (Material
// Components AAR): a row of menu items (from the layout's app:menu), one selected, with badges per
// item; each item shows as a tappable text, its badge as a small red label on the item (its number, or a dot).
package com.google.android.material.bottomnavigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.google.android.material.badge.BadgeDrawable

open class BottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItem): Boolean
    }

    private val badges = HashMap<Int, BadgeDrawable>()
    private val badgeViews = HashMap<Int, TextView>()
    private var listener: OnItemSelectedListener? = null

    /** The menu comes from a popup menu, which is the framework's own Menu implementation. */
    val menu: Menu = PopupMenu(context, this).menu

    private val items = LinearLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    init {
        val menuRes = (0 until (attrs?.attributeCount ?: 0))
            .firstOrNull { attrs!!.getAttributeName(it) == "menu" }
            ?.let { attrs!!.getAttributeResourceValue(it, 0) } ?: 0
        if (menuRes != 0) inflateMenu(menuRes)
    }

    /** Adds the menu's items, one text each, and selects the first, as the real view does. */
    fun inflateMenu(resId: Int) {
        MenuInflater(context).inflate(resId, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isCheckable = true
            val cell = FrameLayout(context)
            cell.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setOnClickListener { selectedItemId = item.itemId }
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            badgeViews[item.itemId] = TextView(context).apply {
                setBackgroundColor(Color.RED)
                setTextColor(Color.WHITE)
                minWidth = (16 * resources.displayMetrics.density).toInt()
                gravity = Gravity.CENTER
                visibility = GONE
                cell.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            }
            items.addView(cell, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        if (menu.size() > 0) selectedItemId = menu.getItem(0).itemId
    }

    /** Selecting an item asks the listener first; a false answer keeps the old selection. */
    var selectedItemId: Int = 0
        set(value) {
            val item = menu.findItem(value)
            if (item == null) {
                field = value
            } else if (listener?.onNavigationItemSelected(item) != false) {
                field = value
                item.isChecked = true
            }
        }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun getBadge(menuItemId: Int): BadgeDrawable? = badges[menuItemId]

    fun getOrCreateBadge(menuItemId: Int): BadgeDrawable = badges.getOrPut(menuItemId) {
        BadgeDrawable().also { badge -> badge.onChange = { showBadge(menuItemId, badge) }; showBadge(menuItemId, badge) }
    }

    fun removeBadge(menuItemId: Int) {
        badges.remove(menuItemId)?.onChange = null
        badgeViews[menuItemId]?.visibility = GONE
    }

    private fun showBadge(menuItemId: Int, badge: BadgeDrawable) {
        badgeViews[menuItemId]?.apply {
            text = if (badge.hasNumber()) " ${badge.getNumber()} " else " "
            visibility = VISIBLE
        }
    }
}
