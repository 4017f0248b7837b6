package game

import resources.R

/**
 * Pictures of the game's falling items: clouds, clocks, the enemy rocket, the obstacle and the
 * parcels collected as rewards.
 */
object Drawables {
    val cloudIcon1 = R.drawable.game_cloud_1
    val cloudIcon2 = R.drawable.game_cloud_2
    val clockIcon = R.drawable.ic_clock
    val negativeClockIcon = R.drawable.game_clock_negative
    val enemyIcon = R.drawable.game_enemy
    val obstacleIcon = R.drawable.game_obstacle
    val rewardYellow = R.drawable.game_package_yellow
    val rewardBlue = R.drawable.game_package_blue
    val rewardPink = R.drawable.game_package_pink
}
