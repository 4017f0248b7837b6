package app.search

/**
 * Loads one page of a product list. pageId is the M2 id of the page the request comes from, sent
 * along while render measurement is on.
 */
interface ProductListRepository {
    suspend fun search(productListSpecifications: ProductListSpecifications, pageId: String?): Result<ProductList>
}
