/*
 * Pairs a slot reference with the number of grid spans it takes.
 */
package app.page

data class GridItem(val slotReference: String, val spanCount: Int)
