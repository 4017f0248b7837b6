package app.game

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize

/**
 * Represents a movable item in the game.
 * Items can be rewards, clocks, clouds, obstacles, or enemies.
 * 
 * @property size Width and height of the item
 * @property offset Position of the item
 * @property speed Horizontal and vertical speed of the item
 * @property type The type of item
 * @property direction Direction the item moves in
 * @property collision Collision handler for this item
 */
data class MovableItem(
    val size: DpSize,
    val offset: DpOffset,
    val speed: DpOffset,
    val type: ItemType,
    val direction: Direction = Direction.South,
    val collision: Collision? = null
) {
    /**
     * Sealed, so a when over item types can be exhaustive without an else branch. As data classes,
     * two types are equal only when both the kind and the resource id match.
     */
    sealed class ItemType {
        abstract val resourceId: Int
        data class Reward(override val resourceId: Int) : ItemType()
        data class Clock(override val resourceId: Int) : ItemType()
        data class Enemy(override val resourceId: Int) : ItemType()
        data class Cloud(override val resourceId: Int) : ItemType()
        data class Obstacle(override val resourceId: Int) : ItemType()
    }
}
