/*
 * Holds integer paddings for the start, top, end and bottom sides.
 */
package app.page

import com.evsazo.sdui.client.model.Paddings

data class PaddingsData(
    val start: Int,
    val top: Int,
    val end: Int,
    val bottom: Int
) {
    /**
     * Maps `leading` to start and `trailing` to end. Any null side becomes 0.
     */
    constructor(paddings: Paddings) : this(
        start = paddings.leading ?: 0,
        top = paddings.top ?: 0,
        end = paddings.trailing ?: 0,
        bottom = paddings.bottom ?: 0
    )
}
