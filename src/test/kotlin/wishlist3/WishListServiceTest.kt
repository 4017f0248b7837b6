/*
 * Checks renaming and deleting a wish list against a local backend through the fixture's
 * repository. The rename goes through WishListService, built with proxies that throw if its basket
 * or update interactors are touched. The delete goes through WishListRefresher, with a refresh
 * interactor that counts its calls and a TrackingRecorder that captures what is reported.
 */
package wishlist3

import app.analytics.TrackingRecorder
import app.basket2.AddToBasketInteractor
import app.wishlist2.RefreshWishListInteractor
import app.wishlist2.UpdateInteractor
import backend.Backend
import com.evsazo.shop.wishlist.details.domain.exception.WishListNameException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import wishlistdata.WishListDetailsFixture

/** A blank name is refused and a new name shows; a deleted list is gone and the user's lists are refreshed. */
@RunWith(RobolectricTestRunner::class)
class WishListServiceTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun renameRefusesABlankNameAndDeleteRemovesTheList() = runBlocking {
        val fixture = WishListDetailsFixture(backend)
        val id = fixture.createList("Gifts", listOf("p001"))
        // Renaming uses neither the basket nor the products' update.
        val service = WishListService(unused<AddToBasketInteractor>(), unused<UpdateInteractor>(), fixture.repository)

        // A name of only spaces must fail with WishListNameException; runCatching turns the throw
        // into a value the test can check.
        assertTrue(runCatching { service.updateWishListName(id, "  ", false) }.exceptionOrNull() is WishListNameException)
        service.updateWishListName(id, "Birthday", false)
        assertEquals("Birthday", fixture.repository.getWishListDetails(id, 0, 12, null).metadata.title)

        val tracker = TrackingRecorder()
        val tracked = tracker.actions
        var refreshed = 0
        WishListRefresher(object : RefreshWishListInteractor { override fun refresh() { refreshed++ } }, fixture.repository, tracker)
            .deleteWishList(id, mapOf("page" to "wishlist"))

        // A deleted list must answer with HTTP 404; the cast fails the test if no error is thrown
        // or if another kind of error is.
        val gone = runCatching { fixture.repository.getWishListDetails(id, 0, 12, null) }.exceptionOrNull()
        assertEquals(404, (gone as HttpException).code())
        assertEquals(1, refreshed)
        // Exactly one action must be tracked, and its context data must carry
        // eventWishlistDeleteList set to "1".
        assertEquals("1", tracked.single().adobe?.contextData?.get("eventWishlistDeleteList"))
    }

    /**
     * Makes a reflective Proxy of interface T whose every call throws with the method's name, so
     * the test fails at once if it is used. T must be an interface, because Proxy cannot implement
     * classes.
     */
    private inline fun <reified T : Any> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not used here")
        } as T
}
