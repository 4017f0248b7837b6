/*
 * Builds each kind of falling game item as a MovableItem that starts just above the top edge,
 * inside the given lane, via Random.topPosition. Every item moves straight down at
 * level.spawnChance times a per-kind factor, so with a spawnChance of 10, enemies move at 15.dp,
 * clocks and rewards at 12.dp, obstacles at 6.5.dp and clouds at 5.dp. Every kind except clouds
 * gets a Collision that holds its value, its effect type and optional colors. Clouds are
 * decoration only.
 */
package app.game

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.game.Collision.Type.Crash
import app.game.Collision.Type.DecreasePoints
import app.game.Collision.Type.DecreaseTime
import app.game.Collision.Type.IncreasePoints
import app.game.Collision.Type.IncreaseTime
import app.game.MovableItem.ItemType
import game.Drawables
import kotlin.random.Random

/**
 * Factory for creating game items.
 * Item speeds scale with the difficulty.
 */
object ItemFactory {
    /**
     * createCloud picks one of these per cloud with uniform chance, so both icons appear about
     * equally often.
     */
    private val cloudResourceIds = listOf(Drawables.cloudIcon1, Drawables.cloudIcon2)

    /** Creates a falling clock worth [points].  */
    fun createClock(level: Difficulty, screenSize: DpSize, region: Lane, points: Long = 5000) =
        MovableItem(
            size = DpSize(40.dp, 40.dp),
            offset = Random.topPosition(screenSize, DpSize(40.dp, 40.dp), region),
            speed = DpOffset(0.dp, (level.spawnChance * 1.2f).dp),
            type = ItemType.Clock(Drawables.clockIcon),
            collision = Collision(
                value = points, type = IncreaseTime, colors = ItemStyles.timeIncreaseColors()
            )
        )

    /** Creates a negative clock costing [points]. */
    fun createNegativeClock(level: Difficulty, screenSize: DpSize, region: Lane, points: Long = 2000) =
        MovableItem(
            size = DpSize(40.dp, 40.dp),
            offset = Random.topPosition(screenSize, DpSize(40.dp, 40.dp), region),
            speed = DpOffset(0.dp, (level.spawnChance * 1.2f).dp),
            type = ItemType.Clock(Drawables.negativeClockIcon),
            collision = Collision(value = points, type = DecreaseTime, colors = null)
        )

    /** Creates a falling cloud decoration. */
    fun createCloud(level: Difficulty, screenSize: DpSize, region: Lane): MovableItem {
        // The upper bound of nextInt is exclusive, so the width ranges from 45 to 84 dp.
        val cloudWidth = Random.nextInt(45, 85)
        // The height likewise ranges from 35 to 59 dp, drawn independently of the width.
        val cloudHeight = Random.nextInt(35, 60)
        // The same random width and height are passed to topPosition, so both the spawn range and
        // the start height above the screen fit this particular cloud.
        return MovableItem(
            size = DpSize(cloudWidth.dp, cloudHeight.dp),
            offset = Random.topPosition(screenSize, DpSize(cloudWidth.dp, cloudHeight.dp), region),
            speed = DpOffset(0.dp, (level.spawnChance * 0.5f).dp),
            type = ItemType.Cloud(cloudResourceIds.random())
        )
    }

    /** Creates an enemy with a crash collision worth [points]. */
    fun createEnemy(level: Difficulty, screenSize: DpSize, region: Lane, points: Long = 2000) =
        MovableItem(
            size = Rocket.defaultSize,
            offset = Random.topPosition(screenSize, Rocket.defaultSize, region),
            speed = DpOffset(0.dp, (level.spawnChance * 1.5f).dp),
            type = ItemType.Enemy(Drawables.enemyIcon),
            collision = Collision(value = points, type = Crash, colors = ItemStyles.crashColors())
        )

    /** Creates a falling obstacle that decreases the points. */
    fun createObstacle(level: Difficulty, screenSize: DpSize, region: Lane) =
        MovableItem(
            size = DpSize(80.dp, 60.dp),
            offset = Random.topPosition(screenSize, DpSize(80.dp, 60.dp), region),
            speed = DpOffset(0.dp, (level.spawnChance * 0.65f).dp),
            type = ItemType.Obstacle(Drawables.obstacleIcon),
            collision = Collision(value = 5L, type = DecreasePoints, colors = null)
        )

    /** Creates a collectible reward with a randomly chosen style. */
    fun createReward(level: Difficulty, screenSize: DpSize, region: Lane): MovableItem {
        // The icon and its colors come from one RewardStyle, so they always match. List.random
        // throws if rewardStyles returns an empty list.
        val rewardStyle = ItemStyles.rewardStyles().random()
        // Whatever style is chosen, the reward is always worth 2 points.
        return MovableItem(
            size = DpSize(44.dp, 48.dp),
            offset = Random.topPosition(screenSize, DpSize(44.dp, 48.dp), region),
            speed = DpOffset(0.dp, (level.spawnChance * 1.2f).dp),
            type = ItemType.Reward(rewardStyle.resource),
            collision = Collision(value = 2L, type = IncreasePoints, colors = rewardStyle.colors)
        )
    }
}
