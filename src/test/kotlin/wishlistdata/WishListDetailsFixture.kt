/*
 * Builds the wish-list details repository the way the app wires it, for tests that talk to a local
 * backend. A started account session supplies the Moshi instance and the sessions. An OkHttp
 * client passes each request through the session header interceptor, and one Retrofit over that
 * client serves both the repository's API and the create call that seeds lists. Preferences live
 * in Robolectric's shared preferences, and the Select data never changes.
 */
package wishlistdata

import android.content.Context
import app.di.RetrofitFactory
import app.di.SessionHeaderInterceptor
import app.pricing2.PriceInfoMapper
import app.pricing2.ProductScarcityMapper
import app.pricing2.PromotionLabelMapper
import app.pricing2.RatingFactory
import app.pricing2.SelectProductMapper
import app.session.AccountFixture
import app.wishlist.create.WishListApi as CreateApi
import backend.Backend
import com.evsazo.shop.wishlist.create.data.request.WishListCreateRequest
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore
import select.SelectData
import select.SelectInteractor
import select.SelectMembership
import shop.wishlist.mapping.WishListItemMapper
import shop.wishlist.mapping.WishListMapper
import shop.wishlist.mapping.WishListSortOptionsMapper
import sorting.SortingMapper

/** The wish-list details repository as the app builds it, for a fresh session on [backend]; no Select membership. */
class WishListDetailsFixture(backend: Backend) {
    val account = AccountFixture(backend).startSession()
    /**
     * Each request is handed to a new SessionHeaderInterceptor over account.sessions, which ties
     * every call on this client to the fixture's session.
     */
    private val client = OkHttpClient.Builder().addInterceptor { SessionHeaderInterceptor(account.sessions).intercept(it) }.build()
    private val retrofit = RetrofitFactory.provideMainRetrofit(account.moshi, client, backend.baseUrl)
    /**
     * The sort-options mapper and the repository read this one store, a preferences file named
     * wishlists in the Robolectric application.
     */
    private val preferences = WishListPreferences(
        SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("wishlists", Context.MODE_PRIVATE)),
    )
    /**
     * flowOf emits this single value and then completes, so the repository never sees the Select
     * state change.
     */
    private val noSelect = object : SelectInteractor {
        override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
    }
    val repository = WishListRepositoryImpl(
        WishListMapper(
            WishListItemMapper(PromotionLabelMapper(), PriceInfoMapper(), RatingFactory(), ProductScarcityMapper(), SelectProductMapper()),
            WishListSortOptionsMapper(SortingMapper(), preferences),
        ),
        WishListApiFactory.createApi(retrofit), preferences, noSelect, account.sessions,
    )

    /** Makes a list of this session's with the given products, by the app's create call; returns its id. */
    suspend fun createList(name: String, productIds: List<String>): String =
        retrofit.create(CreateApi::class.java)
            .createWishList(WishListCreateRequest(name, wishlistItems = productIds.map { WishListCreateRequest.Item(it) })).id
}
