/*
 * Models a select label as either a plain deal marker or a non-member price text.
 */
package app.product.pricing

sealed class SelectLabel {
    data object SelectDeal : SelectLabel()
    data class NonMemberPrice(val price: String) : SelectLabel()
}
