package ratingbar

import kotlin.math.ceil

/** A dragged rating taken up to the next whole [step] (1 gives whole stars, 0.5 half stars). */
internal object RatingRounding {
    fun roundToStep(value: Float, step: Float): Float = ceil(value / step) * step
}
