package com.evsazo.shop.shopdelook.summary.ui

import androidx.paging.PagingData
import app.look.LookCategoryData
import kotlinx.coroutines.flow.Flow

sealed class ProductHistoryMapper {

    data class Success(
        val selectedCategory: LookCategoryData,
        val categories: List<LookCategoryData>,
        val pagingDataFlow: Flow<PagingData<*>>,
    ) : ProductHistoryMapper()

    data object Error : ProductHistoryMapper() {
        override fun toString() = "Error"
    }

    /**
     * Stands for the loading state; it is the initial state value and is emitted again on every
     * retry.
     */
    data object Empty : ProductHistoryMapper() {
        override fun toString() = "Loading"
    }
}
