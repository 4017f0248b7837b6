package app.game

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.random.Random

/**
 * Generates a random horizontal position above the top of the screen.
 * 
 * @param screenSize Screen dimensions
 * @param itemSize Item dimensions
 * @param region The horizontal region where the item should spawn
 * @return Random position just above the top of the screen
 */
fun Random.topPosition(screenSize: DpSize, itemSize: DpSize, region: Lane): DpOffset {
    val maxX = screenSize.width - itemSize.width
    // nextInt throws unless the lower bound is below the upper. For example, maxX 360 with
    // fractions 0.25 and 0.5 gives x from 90 until 180.
    val startX = nextInt((region.horizontalFraction * maxX.value).toInt(), (maxX.value * region.verticalFraction).toInt())
    // A 48 dp tall item starts at y = -80.
    val startY = -itemSize.height - 32.dp

    return DpOffset(startX.dp, startY)
}
