/*
 * Models the three states of the look summary screen: loading, failed loading, or loaded
 * categories with the selected category and a paging stream of its looks.
 */
package com.evsazo.shop.shopdelook.summary.ui

import androidx.paging.PagingData
import app.look.LookCategoryData
import app.look.LookSummaryData
import kotlinx.coroutines.flow.Flow

sealed class LookSummaryUiState {

    data class Success(
        val selectedCategory: LookCategoryData,
        val categories: List<LookCategoryData>,
        val looks: Flow<PagingData<LookSummaryData>>,
    ) : LookSummaryUiState()

    data object Error : LookSummaryUiState() {
        override fun toString() = "Error"
    }

    data object Loading : LookSummaryUiState() {
        override fun toString() = "Loading"
    }
}
