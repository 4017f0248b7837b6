package app.tabs

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val onTabSelected: (TabLayout.g_2) -> Unit) :
    TabLayout.d_2 {

    /**
     * Only a forwards the tab to the callback; b and c do nothing.
     */
    override fun a(tab: TabLayout.g_2) {
        onTabSelected.invoke(tab)
    }

    override fun b(tab: TabLayout.g_2) {
        // no operation
    }

    override fun c(tab: TabLayout.g_2) {
        // no operation
    }
}
