/*
 * A FirebaseEvent carrying product entries, with values defaulting to empty and
 * shouldEnrichWithTotalValue to true.
 */
package analytics.events

data class ProductsFirebaseEvent(
    override val name: EventName,
    override val values: Map<String, Any> = emptyMap(),
    val products: List<ProductFirebase>,
    val shouldEnrichWithTotalValue: Boolean = true
) : FirebaseEvent()
