/*
 * Models a product selection, where Create reports hasProductIds as true only when productIds is
 * non-empty.
 */
package app.productselection

sealed interface ProductSelection {

    val hasProductIds: Boolean

    data class Create(val productIds: List<String> = emptyList(), val contextData: Map<String, String>) : ProductSelection {
        override val hasProductIds: Boolean
            get() = productIds.any()
    }
}
