/*
 * Loads the wish-list overview in forward-only pages from WishListOverviewApi and maps each
 * response into WishListOverview items.
 */
package com.evsazo.shop.wishlist.overview.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evsazo.shop.wishlist.overview.data.model.WishListOverviewResponse
import com.evsazo.shop.wishlist.overview.data.model.WishListResponse
import wishlist.WishListOverview
import wishlist.WishListOverviewItem
import wishlist.WishListOverviewProductItem

/**
 * Pages of the wish-list overview, keyed by the offset of their first list.
 */
class WishListOverviewPagingSource(
    private val api: WishListOverviewApi,
) : PagingSource<Int, WishListOverviewItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WishListOverviewItem> {
        // A null key marks the first load, which starts at offset 0.
        val offset = params.key ?: 0
        return try {
            val overview = api.getWishLists(offset, params.loadSize).toWishListOverview()
            // Example: offset 20 with 10 lists returned gives next = 30; with 30 lists in total,
            // nextKey is null and paging ends. An empty page also ends paging, so a total larger
            // than the lists served cannot loop.
            val next = offset + overview.wishLists.size
            // prevKey is always null, so pages are only appended.
            LoadResult.Page(
                data = overview.wishLists,
                prevKey = null,
                nextKey = next.takeIf { overview.wishLists.isNotEmpty() && it < overview.totalNumberOfWishLists },
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Null makes every refresh start again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, WishListOverviewItem>): Int? = null
}

/**
 * Without a total from the server, this page's list count is used instead, so next is never below
 * it and paging stops after this page.
 */
internal fun WishListOverviewResponse.toWishListOverview() = WishListOverview(
    totalNumberOfWishLists = totalNumberOfWishlists ?: wishlists.size,
    wishLists = wishlists.map { it.toWishListOverviewItem() },
    m2ContainerId = m2?.id,
)

/**
 * A null publicList counts as not public.
 */
private fun WishListResponse.toWishListOverviewItem() = WishListOverviewItem(
    id = id,
    name = name,
    isPublic = publicList == true,
    totalNumberOfItems = totalNumberOfItems,
    products = wishlistItems.map { WishListOverviewProductItem(it.imageUrl, it.explicitContent) },
)
