/*
 * Category input: either a selection carrying its category id, or an up action.
 */
package com.evsazo.shop.shopdelook.summary.ui

sealed class CategoryAction {
    data class CategorySelected(val categoryId: String) : CategoryAction()
    data object CategoryUp : CategoryAction()
}
