/*
 * Gives a FragmentPagerAdapter one OrderTabFragment per OrderPage, in list order. Each tab's title
 * is the page's string resource, resolved through the context.
 */
package orders

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evsazo.shop.orders.ui.tabs.OrderTabFragment

/** One web tab per order page, titled by the page. */
class OrderPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val pages: List<OrderPage>,
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int = pages.size

    /**
     * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
     * position yet.
     */
    override fun getItem(position: Int): Fragment = OrderTabFragment.newInstance(pages[position])

    override fun getPageTitle(position: Int): CharSequence = context.getString(pages[position].title)
}
