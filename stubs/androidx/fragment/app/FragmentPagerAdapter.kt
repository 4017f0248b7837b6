// Stand-in for androidx.fragment.app.FragmentPagerAdapter (androidx.fragment:fragment, an AAR): a
// pager adapter whose pages are fragments, added to the pager's view by the given manager and kept;
// the current page is shown, the others hidden.
package androidx.fragment.app

import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class FragmentPagerAdapter(private val fragmentManager: FragmentManager) : PagerAdapter() {

    abstract fun getItem(position: Int): Fragment

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val tag = "android:switcher:${container.id}:$position"
        val fragment = fragmentManager.findFragmentByTag(tag) ?: getItem(position).also {
            fragmentManager.beginTransaction().add(container.id, it, tag).commit()
        }
        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        val transaction = fragmentManager.beginTransaction()
        (0 until getCount()).forEach { page ->
            val fragment = fragmentManager.findFragmentByTag("android:switcher:${container.id}:$page") ?: return@forEach
            if (fragment === item) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commit()
    }
}
