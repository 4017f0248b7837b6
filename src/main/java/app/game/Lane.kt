package app.game

/**
 * The five vertical strips of the play area, from left to right; an item spawns at a random x
 * between the strip's start and end fractions of the free width.
 */
enum class Lane(val horizontalFraction: Float, val verticalFraction: Float) {
    One(0.0f, 0.2f),
    Two(0.2f, 0.4f),
    Three(0.4f, 0.6f),
    Four(0.6f, 0.8f),
    Five(0.8f, 1.0f),
}
