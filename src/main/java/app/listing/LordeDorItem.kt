/*
 * List row wrapping a LordeDorState together with the callback run on click.
 */
package app.listing

import app.lordedor.LordeDorState

data class LordeDorItem(
    val data: LordeDorState,
    val onClick: () -> Unit
) : ListItem2()
