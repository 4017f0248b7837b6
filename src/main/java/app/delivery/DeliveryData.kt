/*
 * Holds a product's delivery description, stock info and whether it is a select item.
 */
package app.delivery

data class DeliveryData(
    val description: DeliveryContentData?,
    val scarcity: DeliveryInfo?,
    val isSelect: Boolean
)
