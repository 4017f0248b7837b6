package app.game

/** The way a movable item travels across the play area. */
enum class Direction {
    South, East, West,
}
