package routing

import com.evsazo.sdui.client.model.Navigation

/** Opens where a server-driven page's navigation points: a link, the search, the store, back. */
interface ShopRouter {
    fun navigate(navigation: Navigation)
}
