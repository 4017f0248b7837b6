package app.tabs

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val onTabSelected: (TabLayout.Tab) -> Unit) :
    TabLayout.OnTabSelectedListener {

    /**
     * Only onTabSelected forwards the tab to the callback; the other two do nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelected.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // no operation
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // no operation
    }
}
