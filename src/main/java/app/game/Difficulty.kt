/*
 * Defines three fixed difficulty levels, each bundling a spawn chance, a background color, a
 * duration and a level number.
 */
package app.game

import androidx.compose.ui.graphics.Color

sealed class Difficulty(
    val spawnChance: Float,
    val backgroundColor: Color,
    val duration: Long,
    val level: Int,
) {
    /**
     * Each level raises the spawn chance by 0.05 and the duration by 20_000.
     */
    data object One : Difficulty(
        spawnChance = 0.20F,
        backgroundColor = Color(0xFF0B1A3A),
        duration = 20_000,
        level = 1,
    )

    data object Two : Difficulty(
        spawnChance = 0.25F,
        backgroundColor = Color(0xFF1A1040),
        duration = 40_000,
        level = 2,
    )

    /**
     * Three is the last level, with the highest spawn chance (0.30F) and the longest duration
     * (60_000).
     */
    data object Three : Difficulty(
        spawnChance = 0.30F,
        backgroundColor = Color(0xFF2A0A2A),
        duration = 60_000,
        level = 3,
    )
}
