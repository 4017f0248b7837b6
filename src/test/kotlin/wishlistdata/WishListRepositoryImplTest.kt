/*
 * Reads a wish list's details from a local backend through the fixture's repository, then renames
 * the list and reads it again to check the title.
 */
package wishlistdata

import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wishlist4.WishListPrivacy

/** A wish list's details come from the backend with its products, and a rename shows in them. */
@RunWith(RobolectricTestRunner::class)
class WishListRepositoryImplTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aListShowsItsProductsAndItsNewNameAfterARename() = runBlocking {
        val fixture = WishListDetailsFixture(backend)
        val repository = fixture.repository
        val id = fixture.createList("Gifts", listOf("p001", "p002"))

        val details = repository.getWishListDetails(id, 0, 12, null)
        // The ids are compared as a set, so the order of the products is not checked.
        assertEquals(setOf("p001", "p002"), details.items.map { it.productId }.toSet())
        // A list made by createList reads back with privacy Unknown.
        assertEquals(WishListPrivacy.Unknown, details.metadata.privacy)

        repository.updateWishList(id, "Birthday gifts", false)
        assertEquals("Birthday gifts", repository.getWishListDetails(id, 0, 12, null).metadata.title)
    }
}
