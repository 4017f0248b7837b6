package app.game

import androidx.compose.ui.unit.Dp

/**
 * Constructor arguments for each object are evaluated once, when that object is first initialized.
 */
sealed class Difficulty(
    val spawnChance: Float,
    val spawnInterval: Long,
    val duration: Long,
    val level: Int,
) {
    /**
     * Each level raises the spawn chance given to Dp.p by 0.05 and the duration by 20_000.
     */
    data object One : Difficulty(
        spawnChance = Dp.p(0.20F),
        spawnInterval = ProductCardControllerContract.Companion.levelOneSpawnInterval(),
        duration = 20_000,
        level = 1,
    )

    data object Two : Difficulty(
        spawnChance = Dp.p(0.25F),
        spawnInterval = ProductCardControllerContract.Companion.levelTwoSpawnInterval(),
        duration = 40_000,
        level = 2,
    )

    data object Three : Difficulty(
        spawnChance = Dp.p(0.30F),
        spawnInterval = ProductCardControllerContract.Companion.levelThreeSpawnInterval(),
        duration = 60_000,
        level = 3,
    )
}
