/*
 * Supplies RecommendationsViewModel through the activity's injected factory, handing it the
 * activity's two other view models and a SavedStateHandle seeded with the intent extras.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class RecommendationsSavedStateFactory(
    owner: AppCompatActivity,
    defaultArgs: Bundle?,
    private val activity: RecommendationsActivity
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are ignored, so every request yields a RecommendationsViewModel.
        val model = activity.factory.create(
            activity.addonViewModel,
            activity.productViewModel,
            handle
        )

        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
