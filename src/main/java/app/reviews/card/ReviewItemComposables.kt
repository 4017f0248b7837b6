/*
 * Holds composable lambdas for default slots and previews: an empty column slot, and sample-data
 * renderings of ReviewItemInheritedProduct.
 */
package app.reviews.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.review.model.InheritedProduct

/**
 * Adds nothing to the column, for callers that need a slot with no content.
 */
internal val ReviewItemEmptyContent: @Composable ColumnScope.() -> Unit = {}
internal val ReviewItemInheritedProductPreview: @Composable () -> Unit = {
    ReviewItemInheritedProduct(
        InheritedProduct(
            id = "id",
            title = "Apple MacBook Pro (2021) - CTO - MKGP3N/A - 14 inch - Apple M1 Pro - 512 GB - Space Grey",
            imageUrl = null,
        )
    ) {}
}
internal val ReviewItemPreview: @Composable () -> Unit = {
    Surface {
        // Wraps the preview in a Surface so it draws on a themed background.
        ReviewItemInheritedProductPreview()
    }
}
