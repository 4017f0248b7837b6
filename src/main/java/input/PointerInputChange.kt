/*
 * Holds one pointer's current and previous state along with a mutable consumption record. The
 * primary constructor leaves history unset and timestamp at its default, and the secondary one
 * fills both. copy and copyWithHistory build a fresh change, then give it this change's
 * consumption object, so the new change and the original refer to the same record. isConsumed
 * reads that record, and toString formats fields through helper functions.
 */
package input

import androidx.compose.ui.geometry.Offset

/**
 * consumed seeds both flags of the consumption record; type and scrollDelta fall back to
 * n0_2.a.d() and Offset.b.c() when omitted.
 */
class PointerInputChange(
    val pointerId: Long,
    val uptimeMillis: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    val previousUptimeMillis: Long,
    val previousPosition: Long,
    val previousPressed: Boolean,
    consumed: Boolean,
    val type: Int = n0_2.a.d(),
    val scrollDelta: Long = Offset.b.c(),
) {
    /**
     * Only the secondary constructor sets this; the primary one always leaves the Offset.b.c()
     * default.
     */
    var timestamp: Long = Offset.b.c()
        /**
         * copy passes the value on through originalEventPositionAndTimeStamp, so it survives
         * copying.
         */
        private set

    // Consumption state; [copy] hands it on to the new change.
    private var consumption: d_2 = d_2(consumed, consumed)

    /**
     * Stays null for changes built by the primary constructor; the secondary constructor always
     * sets it, even to an empty list.
     */
    private var _historical: List<Any>? = null

    /**
     * Never null for callers: a missing list reads as an empty one, so a primary-built change and
     * one given emptyList() look the same.
     */
    val historical: List<Any>
        get() = _historical ?: emptyList()

    /**
     * True if either flag is set; a change created with consumed = true starts with both set.
     */
    val isConsumed: Boolean
        get() = consumption.a() || consumption.b()

    constructor(
        pointerId: Long,
        uptimeMillis: Long,
        position: Long,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Long,
        previousPressed: Boolean,
        consumed: Boolean,
        type: Int,
        historical: List<Any>,
        scrollDelta: Long,
        timestamp: Long,
    ) : this(
        pointerId,
        uptimeMillis,
        position,
        pressed,
        pressure,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        consumed,
        type,
        scrollDelta,
    ) {
        // Assigned after delegation because the primary constructor takes no history or timestamp.
        _historical = historical
        this.timestamp = timestamp
    }

    /**
     * Marks this change as consumed in both of its consumption flags.
     */
    fun consumeAll() {
        // Copies made by copy refer to this same consumption object, so the mark is seen through
        // them too.
        consumption.c(true)
        consumption.d(true)
    }

    /**
     * Helper function to allow easy copying of a [PointerInputChange].
     */
    fun copy(
        id: Long = this.pointerId,
        currentTime: Long = this.uptimeMillis,
        currentPosition: Long = this.position,
        originalEventPositionAndTimeStamp: Long = this.timestamp,
        currentPressed: Boolean = this.pressed,
        currentPressure: Float = this.pressure,
        previousTime: Long = this.previousUptimeMillis,
        previousPosition: Long = this.previousPosition,
        previousPressed: Boolean = this.previousPressed,
        type: Int = this.type,
        historical: List<Any> = this.historical,
        scrollDelta: Long = this.scrollDelta,
    ): PointerInputChange =
        PointerInputChange(
            pointerId = id,
            uptimeMillis = currentTime,
            position = currentPosition,
            pressed = currentPressed,
            pressure = currentPressure,
            previousUptimeMillis = previousTime,
            previousPosition = previousPosition,
            previousPressed = previousPressed,
            consumed = false,
            type = type,
            historical = historical,
            scrollDelta = scrollDelta,
            timestamp = originalEventPositionAndTimeStamp,
        ).also {
            // The consumed = false argument above only builds a record that this assignment
            // replaces, so the copy's consumption state is exactly this change's.
            it.consumption = consumption // Want a newly created PointerInputChange to carry over any consumption.
        }

    /**
     * [copy] that takes the [historical] list to copy as well.
     */
    fun copyWithHistory(
        id: Long = this.pointerId,
        currentTime: Long = this.uptimeMillis,
        currentPosition: Long = this.position,
        currentPressed: Boolean = this.pressed,
        previousTime: Long = this.previousUptimeMillis,
        previousPosition: Long = this.previousPosition,
        previousPressed: Boolean = this.previousPressed,
        type: Int = this.type,
        historical: List<Any>,
        scrollDelta: Long = this.scrollDelta,
    ): PointerInputChange =
        copy(
            id = id,
            currentTime = currentTime,
            currentPosition = currentPosition,
            currentPressed = currentPressed,
            currentPressure = pressure,
            previousTime = previousTime,
            previousPosition = previousPosition,
            previousPressed = previousPressed,
            historical = historical,
            scrollDelta = scrollDelta,
            type = type,
        )

    /**
     * Consumption appears only as the combined isConsumed, and timestamp is not printed.
     */
    override fun toString(): String {
        return "PointerInputChange(id=${y_2.f(pointerId)}, uptimeMillis=$uptimeMillis, position=${Offset.v(position)}, " +
            "pressed=$pressed, pressure=$pressure, " +
            "previousUptimeMillis=$previousUptimeMillis, " +
            "previousPosition=${Offset.v(previousPosition)}, " +
            "previousPressed=$previousPressed, isConsumed=$isConsumed, type=${n0_2.i(type)}, " +
            "historical=$historical," +
            "scrollDelta=${Offset.v(scrollDelta)})"
    }
}
