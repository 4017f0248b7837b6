// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView (Material
// Components AAR): a row of menu items, one selected, with badges per item.
package com.google.android.material.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.PopupMenu
import com.google.android.material.badge.BadgeDrawable

open class BottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItem): Boolean
    }

    private val badges = HashMap<Int, BadgeDrawable>()
    private var listener: OnItemSelectedListener? = null

    /** The menu comes from a popup menu, which is the framework's own Menu implementation. */
    val menu: Menu = PopupMenu(context, this).menu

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

    fun getOrCreateBadge(menuItemId: Int): BadgeDrawable = badges.getOrPut(menuItemId) { BadgeDrawable() }

    fun removeBadge(menuItemId: Int) {
        badges.remove(menuItemId)
    }
}
