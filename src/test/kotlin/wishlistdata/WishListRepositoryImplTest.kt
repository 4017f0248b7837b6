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
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore
import select.SelectData
import select.SelectInteractor
import select.SelectMembership
import shop.wishlist.mapping.WishListItemMapper
import shop.wishlist.mapping.WishListMapper
import shop.wishlist.mapping.WishListSortOptionsMapper
import sorting.SortingMapper
import wishlist4.WishListPrivacy

/** Job 62: a wish list's details come from the backend with its products, and a rename shows in them. */
@RunWith(RobolectricTestRunner::class)
class WishListRepositoryImplTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aListShowsItsProductsAndItsNewNameAfterARename() = runBlocking {
        val account = AccountFixture(backend).startSession()
        val client = OkHttpClient.Builder().addInterceptor { SessionHeaderInterceptor(account.sessions).intercept(it) }.build()
        val retrofit = RetrofitFactory.provideMainRetrofit(account.moshi, client, backend.baseUrl)
        val context = RuntimeEnvironment.getApplication()
        val preferences = WishListPreferences(SharedPreferencesStore(context.getSharedPreferences("wishlists", Context.MODE_PRIVATE)))
        val noSelect = object : SelectInteractor {
            override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
        }
        val repository = WishListRepositoryImpl(
            WishListMapper(
                WishListItemMapper(PromotionLabelMapper(), PriceInfoMapper(), RatingFactory(), ProductScarcityMapper(), SelectProductMapper()),
                WishListSortOptionsMapper(SortingMapper(), preferences),
            ),
            WishListApiFactory.createApi(retrofit), preferences, noSelect, account.sessions,
        )
        val id = retrofit.create(CreateApi::class.java)
            .createWishList(WishListCreateRequest("Gifts", wishlistItems = listOf(WishListCreateRequest.Item("p001"), WishListCreateRequest.Item("p002")))).id

        val details = repository.getWishListDetails(id, 0, 12, null)
        assertEquals(setOf("p001", "p002"), details.items.map { it.productId }.toSet())
        assertEquals(WishListPrivacy.Unknown, details.metadata.privacy)

        repository.updateWishList(id, "Birthday gifts", false)
        assertEquals("Birthday gifts", repository.getWishListDetails(id, 0, 12, null).metadata.title)
    }
}
