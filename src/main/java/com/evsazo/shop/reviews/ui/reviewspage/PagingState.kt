/*
 * Three states of paging: more pages available, a page loading, or the last page reached.
 */
package com.evsazo.shop.reviews.ui.reviewspage

sealed class PagingState {
    data object Available : PagingState()

    data object Loading : PagingState()

    data object LastPage : PagingState()
}
