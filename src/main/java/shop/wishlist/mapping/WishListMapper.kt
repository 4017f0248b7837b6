/*
 * Converts a whole wish list response into its mapped items plus list metadata. Every item goes
 * through WishListItemMapper with the same login, select and shared flags, and the sort options go
 * through WishListSortOptionsMapper. The privacy value is picked in order: shared view first, then
 * logged-out, then the publicList flag.
 */
package shop.wishlist.mapping

import com.evsazo.shop.wishlist.details.data.response.WishListDetailsResponse
import wishlist4.WishListDetailsData
import wishlist4.WishListDetailsMetadata
import wishlist4.WishListPrivacy.Private
import wishlist4.WishListPrivacy.Public
import wishlist4.WishListPrivacy.Shared
import wishlist4.WishListPrivacy.Unknown

class WishListMapper(
    private val itemMapper: WishListItemMapper,
    private val filtersMapper: WishListSortOptionsMapper
) {
    /**
     * Example: a logged-in user opening their own list with publicList true gets Public. The same
     * list opened through a share gets Shared, whatever publicList or login say.
     */
    private fun buildVisibility(
        response: WishListDetailsResponse,
        isLoggedIn: Boolean,
        isShared: Boolean
    ) = when {
        isShared -> {
            Shared
        }

        !isLoggedIn -> {
            Unknown
        }

        response.publicList -> {
            Public
        }

        else -> {
            Private
        }
    }

    fun mapList(
        response: WishListDetailsResponse,
        isLoggedIn: Boolean,
        isSelectMember: Boolean,
        isShared: Boolean
    ): WishListDetailsData {
        val items = response.wishlistItems.map { responseItem ->
            itemMapper.mapItem(
                response = responseItem,
                isLoggedIn = isLoggedIn,
                isShared = isShared,
                isSelectMember = isSelectMember
            )
        }
        // isDeletable is the negation of defaultList, so the default list is never marked
        // deletable. itemCount is taken from totalNumberOfItems, not computed from the mapped
        // items.
        val metadata = WishListDetailsMetadata(
            id = response.id,
            title = response.name,
            shareableUrl = response.shareableUrl,
            m2ContainerId = response.m2?.id,
            itemCount = response.totalNumberOfItems,
            isDeletable = !response.defaultList,
            isDefaultList = response.defaultList,
            privacy = buildVisibility(response, isLoggedIn, isShared),
            filters = filtersMapper.mapSortOptions(response.sortOptions),
            adobeAnalyticsPayload = response.omnitureTracking
        )
        return WishListDetailsData(
            items = items,
            metadata = metadata
        )
    }
}
