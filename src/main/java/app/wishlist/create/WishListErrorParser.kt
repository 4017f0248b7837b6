/*
 * Maps failed wish list calls to domain errors. A throwable that is not an HttpException passes
 * through unchanged. An HTTP error body is parsed with Moshi and becomes a
 * MaximumWishListsReachedException only when its code is listed and its message is not blank.
 */
package app.wishlist.create

import com.evsazo.shop.wishlist.create.data.ErrorResponse
import com.evsazo.shop.wishlist.domain.exception.MaximumWishListsReachedException
import com.squareup.moshi.Moshi
import retrofit2.HttpException

public class WishListErrorParser(private val moshi: Moshi) {

    private companion object {
        val maxWishListErrorCodes = listOf("MaxWishlistPerUserReached")
    }

    public fun mapError(throwable: Throwable): Throwable =
        if (throwable is HttpException) {
            mapHttpException(throwable)
        } else {
            throwable
        }

    private fun mapHttpException(exception: HttpException): Throwable =
        runCatching {
            exception.response()?.errorBody()?.string()
                ?.let { safeBodyResponse ->
                    moshi.adapter(ErrorResponse::class.java).fromJson(safeBodyResponse)
                }
                ?.takeIf { it.code in maxWishListErrorCodes }
                ?.message
                ?.takeIf { it.isNotBlank() }
                ?.let(::MaximumWishListsReachedException)
        }
            .getOrNull()
            ?: exception
}
