package allevel

/**
 * Which edge of an [AlleVel] is slanted (start or end) and which way it leans.
 */
enum class SlopeDirection {
    StartUp,
    StartDown,
    EndUp,
    EndDown,
}
