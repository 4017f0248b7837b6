/*
 * Pairs a slot-map key with a floating flag for one sticky.
 */
package app.page

data class StickyItem(val slotReference: String, val floating: Boolean)
