/*
 * Implements Fetcher by loading a deal carousel from Repository, sizing the request by container
 * and discarding carousels with no products.
 */
package app.data

import app.deals3.DealType
import app.deals3.ValdeNorCarouselData

class AdRepositoryImpl(
    private val repository: Repository
) : Fetcher {

    /**
     * Asks for 12 items for a large container and 8 otherwise, and returns null when the loaded
     * carousel has no products.
     */
    override suspend fun fetch(dealType: DealType, isLarge: Boolean): ValdeNorCarouselData? =
        repository.loadById(
            if (isLarge) DEFAULT_LIMIT_FOR_LARGE_CONTAINER else DEFAULT_LIMIT,
            dealType
        ).takeIf {
            it.products.isNotEmpty()
        }

    companion object {
        private const val DEFAULT_LIMIT = 8
        private const val DEFAULT_LIMIT_FOR_LARGE_CONTAINER = 12
    }
}
