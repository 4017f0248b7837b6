/*
 * Loads a product's specifications page by id, as a Result.
 */
package domain

import product.specification.SpecificationsPage

interface SpecificationsSource {
    suspend fun loadSpecifications(productId: String): Result<SpecificationsPage>
}
