/*
 * Runs a timed lane game in which a touch-driven rocket collects or hits falling items, and
 * exposes the current screen, music setting, one-off menu commands and explosion events as flows.
 * onStartClicked resets the counters and fills spawnSchedule with every item of a round, keyed by
 * elapsed play time. The UI then calls onTick each frame. That call moves the rocket, releases due
 * spawns, moves and collides items through advanceState, and switches to a HighScore screen once
 * time runs out. Screen callbacks are method references back into this class, so the UI drives all
 * state changes through them.
 */
package game

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import dispatchers.AppDispatchers
import app.game.Collision
import app.game.Difficulty
import app.game.Direction
import app.game.Explosion
import app.game.ItemFactory
import app.game.Lane
import app.game.MenuAction
import app.game.MovableItem
import app.game.Rocket
import app.game.Screen
import app.game.Screen.HighScore
import app.game.Screen.MainMenu
import app.game.Screen.Playing
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.PreferenceStore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Game counters live in plain fields rather than in the emitted state, and each Playing copy
 * snapshots them. The fields are read and written from UI callbacks and from coroutines launched
 * in viewModelScope.
 */
class RocketGameViewModel(
    private val sharedPreferences: PreferenceStore,
    private val gameAnalytics: ScoreAnalytics,
    private val featureFlags: FeatureFlags,
    highScoreMigration: HighScoreMigrator,
) : ViewModel() {

    /**
     * A single MainMenu instance is built once and reused, so handleBack can return to the menu
     * without creating new callbacks.
     */
    private val initialState = MainMenu(
        onStart = ::onStartClicked,
        onExitClick = ::onExitClick,
    )

    /**
     * Seeded from the stored preference, which defaults to on; disableMusic and restoreMusic
     * change only this in-memory value.
     */
    private val musicState = MutableStateFlow(loadMusicSetting())
    val musicEnabled: StateFlow<Boolean>
        get() = musicState

    private val stateFlow = MutableStateFlow<Screen>(initialState)
    val state: StateFlow<Screen>
        get() = stateFlow

    /**
     * With one slot of extra buffer and DROP_LATEST, tryEmit never suspends; a command that
     * arrives while the slot is still full is discarded rather than queued.
     */
    private val commandFlow = MutableSharedFlow<MenuAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    val commands: Flow<MenuAction>
        get() = commandFlow

    /**
     * Same buffering as commandFlow, so during a burst of collisions some explosions may be
     * dropped rather than delay the frame.
     */
    private val eventFlow = MutableSharedFlow<Explosion>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    val events: Flow<Explosion>
        get() = eventFlow

    // True while the game is paused.
    private val running = AtomicBoolean(true)

    /**
     * Reassigned while the schedule is built so items get the right difficulty, then recomputed
     * from elapsedMs by updateLevel every frame.
     */
    private var level: Difficulty = Difficulty.One
    /**
     * Timestamp of the previous onTick call; the difference to the next call is the frame delta.
     */
    private var lastFrameTime: Long = 0L
    /**
     * Unspecified until the UI reports a touch, and in that case updateRocket leaves the rocket
     * where it is.
     */
    private var targetPosition: DpOffset = DpOffset.Unspecified
    private var score: Int = 0
    /**
     * Play time summed only over unpaused ticks; it keys the spawn schedule and the level
     * thresholds.
     */
    private var elapsedMs: Long = 0L
    /**
     * Total time budget for the round; the time shown to the player is timeLeftMs - elapsedMs, so
     * clocks raise or lower the budget rather than the shown value directly.
     */
    private var timeLeftMs: Long = 0L

    /**
     * Keys are milliseconds of elapsedMs on 100 ms steps, each mapping to the items released
     * together; entries are removed as they spawn, so each spawns once.
     */
    private val spawnSchedule = mutableMapOf<Long, List<MovableItem>>()

    /**
     * Read from the flags on every access, so a change in the flag is seen without recreating the
     * ViewModel.
     */
    val isMusicFeatureEnabled: Boolean
        get() = featureFlags.isEnabled(Feature.INTERACTIVE_PACKAGE_COLLECTOR_MUSIC)

    /**
     * Last play area size reported by the UI; items and the rocket created at start are sized from
     * whatever value is held then.
     */
    private var areaSize: DpSize = DpSize.Unspecified

    /**
     * Crash value captured by applyEffect during item updates, and consumed and cleared by
     * advanceState in the same frame.
     */
    private var pendingCrash: Long? = null

    init {
        // Runs once at construction, before any game can read or write the stored high score.
        highScoreMigration.migrate()
    }

    private fun loadMusicSetting() =
        sharedPreferences.get(KEY_MUSIC, true)

    private fun onExitClick() {
        commandFlow.tryEmit(MenuAction.Close)
    }

    private fun onPauseClicked() {
        // running true means paused, so this switches only from running to paused; a second call
        // while paused has no effect.
        running.compareAndSet(false, true)
    }

    private fun onResumeClicked() {
        // Clears the paused flag only if it is set, leaving an already running game untouched.
        running.compareAndSet(true, false)
    }

    private fun onRocketPositionChanged(position: DpOffset) {
        targetPosition = position
    }

    /**
     * Resets all round counters and rebuilds the schedule from empty. The round starts with a 15 s
     * budget, and spawns can extend it.
     */
    private fun onStartClicked() {
        level = Difficulty.One
        targetPosition = DpOffset.Unspecified
        score = 0
        elapsedMs = 0
        timeLeftMs = INITIAL_TIME_MILLIS
        spawnSchedule.clear()
        spawnSchedule[500] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Three),
        )
        spawnSchedule[2000] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Five),
        )
        spawnSchedule[3500] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
        )
        spawnSchedule[6000] = listOf(
            ItemFactory.createClock(level, areaSize, Lane.Three, 10_000L),
        )
        spawnSchedule[7500] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
        )
        spawnSchedule[8200] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Two),
        )
        spawnSchedule[8900] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Three),
        )
        spawnSchedule[9600] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Four),
        )
        spawnSchedule[10_000] = listOf(
            ItemFactory.createObstacle(level, areaSize, Lane.Two),
        )
        spawnSchedule[10_300] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Five),
        )
        spawnSchedule[11_000] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
        )
        spawnSchedule[12_800] = listOf(
            ItemFactory.createObstacle(level, areaSize, Lane.Two),
        )
        spawnSchedule[14_400] = listOf(
            ItemFactory.createObstacle(level, areaSize, Lane.Four),
        )
        spawnSchedule[16_000] = listOf(
            ItemFactory.createObstacle(level, areaSize, Lane.One),
        )
        spawnSchedule[16_500] = listOf(
            ItemFactory.createEnemy(level, areaSize, Lane.Three),
            ItemFactory.createClock(level, areaSize, Lane.One),
        )
        // Fourteen slots every 600 ms from 11_600 to 19_400; indices 0, 3, 6, 9 and 12 spawn two
        // rewards in random lanes, which may coincide, and the rest spawn one.
        repeat(14) { index ->
            val timestamp = 11_600L + index * 600L
            spawnSchedule[timestamp] = if (index % 3 == 0) {
                listOf(
                    Lane.entries.random(),
                    Lane.entries.random(),
                ).shuffled().map { lane ->
                    ItemFactory.createReward(level, areaSize, lane)
                }
            } else {
                listOf(
                    ItemFactory.createReward(level, areaSize, Lane.entries.random()),
                )
            }
        }

        // Switching level here makes the following items use Difficulty.Two settings; it does not
        // change the displayed level.
        level = Difficulty.Two
        spawnSchedule[20_100L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
            ItemFactory.createObstacle(level, areaSize, Lane.Three),
        )
        spawnSchedule[20_600L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Five),
            ItemFactory.createEnemy(level, areaSize, Lane.Two),
        )
        spawnSchedule[21_100L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
        )
        spawnSchedule[21_600L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Five),
        )
        spawnSchedule[22_100L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
        )
        spawnSchedule[22_600L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Five),
        )
        spawnSchedule[22_900L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Three),
        )
        spawnSchedule[23_100L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
        )
        spawnSchedule[23_600L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Five),
            ItemFactory.createEnemy(level, areaSize, Lane.Four),
        )
        spawnSchedule[24_000L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
            ItemFactory.createReward(level, areaSize, Lane.Two),
        )
        spawnSchedule[24_200L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Two),
        )
        spawnSchedule[24_400L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Four),
            ItemFactory.createReward(level, areaSize, Lane.Five),
        )
        spawnSchedule[24_800L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
            ItemFactory.createReward(level, areaSize, Lane.Two),
        )
        spawnSchedule[25_200L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Four),
            ItemFactory.createReward(level, areaSize, Lane.Five),
        )
        spawnSchedule[25_400L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Five),
        )
        spawnSchedule[25_600L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
            ItemFactory.createReward(level, areaSize, Lane.Two),
        )
        spawnSchedule[26_000L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Four),
            ItemFactory.createReward(level, areaSize, Lane.Five),
        )
        spawnSchedule[26_400L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.One),
            ItemFactory.createReward(level, areaSize, Lane.Two),
        )
        spawnSchedule[26_800L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Four),
            ItemFactory.createReward(level, areaSize, Lane.Five),
        )
        spawnSchedule[27_000L] = listOf(
            ItemFactory.createObstacle(level, areaSize, Lane.Two),
            ItemFactory.createObstacle(level, areaSize, Lane.Four),
        )
        spawnSchedule[27_800L] = listOf(
            ItemFactory.createEnemy(level, areaSize, Lane.One),
        )
        spawnSchedule[28_000L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Two),
        )
        spawnSchedule[28_100L] = listOf(
            ItemFactory.createReward(level, areaSize, Lane.Five),
        )
        spawnSchedule[28_500L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.One),
        )
        spawnSchedule[29_000L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Three),
        )
        spawnSchedule[29_500L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Five),
        )

        // Slots every 500 ms from 30_000 to 39_500: index 0 and 10 (30_000, 35_000) give an enemy,
        // index 5 and 15 (32_500, 37_500) give an obstacle, and every other slot gives two
        // rewards.
        repeat(20) { index ->
            val timestamp = 30_000L + index * 500L
            spawnSchedule[timestamp] = when {
                index % 10 == 0 -> listOf(
                    ItemFactory.createEnemy(level, areaSize, Lane.entries.random()),
                )

                index % 5 == 0 -> listOf(
                    ItemFactory.createObstacle(level, areaSize, Lane.entries.random()),
                )

                else -> listOf(
                    Lane.entries.random(),
                    Lane.entries.random(),
                ).shuffled().map { lane ->
                    ItemFactory.createReward(level, areaSize, lane)
                }
            }
        }

        // From here on items are built with Difficulty.Three settings.
        level = Difficulty.Three
        spawnSchedule[40_100L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Two),
        )
        // Fifty slots every 500 ms from 40_000 to 64_500: every tenth index adds a 2 s clock plus
        // an obstacle, other multiples of three an obstacle, and the rest two rewards. The 100 ms
        // offsets of the negative clocks keep them on separate keys.
        repeat(50) { index ->
            val timestamp = 40_000L + index * 500L
            spawnSchedule[timestamp] =
                when {
                    index % 10 == 0 -> listOf(
                        ItemFactory.createClock(level, areaSize, Lane.entries.random(), 2_000L),
                        ItemFactory.createObstacle(level, areaSize, Lane.entries.random()),
                    )

                    index % 3 == 0 -> listOf(
                        ItemFactory.createObstacle(level, areaSize, Lane.entries.random()),
                    )

                    else -> listOf(
                        Lane.entries.random(),
                        Lane.entries.random(),
                    ).shuffled().map { lane ->
                        ItemFactory.createReward(level, areaSize, lane)
                    }
                }
        }
        spawnSchedule[42_100L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Four),
        )
        spawnSchedule[44_100L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Two),
        )
        spawnSchedule[46_100L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Two),
        )
        spawnSchedule[48_100L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Four),
        )
        spawnSchedule[50_100L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Three),
        )
        spawnSchedule[52_100L] = listOf(
            ItemFactory.createNegativeClock(level, areaSize, Lane.Two),
        )

        // Level must end as Difficulty.One, because the Playing state below reads level for its
        // label and background.
        level = Difficulty.One
        spawnSchedule[0L] = listOf(
            ItemFactory.createCloud(level, areaSize, Lane.Three),
        )
        spawnSchedule[1600L] = listOf(
            ItemFactory.createCloud(level, areaSize, Lane.One),
        )
        spawnSchedule[3200L] = listOf(
            ItemFactory.createCloud(level, areaSize, Lane.Four),
        )
        spawnSchedule[4800L] = listOf(
            ItemFactory.createCloud(level, areaSize, Lane.Two),
        )
        spawnSchedule[6400L] = listOf(
            ItemFactory.createCloud(level, areaSize, Lane.Five),
        )

        // The state starts as not paused, but running is still true at this point; onResumeClicked
        // below clears it, so the next onTick advances the game.
        stateFlow.update {
            Playing(
                score = score,
                time = timeLeftMs,
                level = level.level,
                rocket = Rocket.createRocket(areaSize),
                backgroundColor = level.backgroundColor,
                isPaused = false,
                movableItems = persistentListOf(),
                onMenuClick = ::onPauseClicked,
                onResumeClick = ::onResumeClicked,
                onExitClick = ::onExitClick,
                onRocketPositionChange = ::onRocketPositionChanged,
                onBoundsChange = ::onBoundsChanged,
            )
        }
        onResumeClicked()
    }

    /**
     * Axis-aligned box overlap with touching edges counted as a hit, applied only while
     * rocket.isFullyVisible is true. Example: rocket x 0..40 and item x 40..60 overlap on x.
     */
    private fun isColliding(rocket: Rocket, position: DpOffset, size: DpSize): Boolean {
        return rocket.isFullyVisible &&
            rocket.position.x <= position.x + size.width &&
            rocket.position.x + rocket.size.width >= position.x &&
            rocket.position.y <= position.y + size.height &&
            rocket.position.y + rocket.size.height >= position.y
    }

    /**
     * Emits an explosion only when the effect carries colors, then changes the counters. Points
     * never drop below zero: score 3 minus 5 gives 0. Time is not clamped, so a large DecreaseTime
     * can end the round on the next tick.
     */
    private fun applyEffect(effect: Collision, position: DpOffset) {
        effect.colors?.let { eventFlow.tryEmit(Explosion(position, it)) }
        when (effect.type) {
            Collision.Type.IncreasePoints -> {
                score += effect.value.toInt()
            }

            Collision.Type.DecreasePoints -> {
                score -= effect.value.toInt()
                if (score < 0) {
                    score = 0
                }
            }

            Collision.Type.IncreaseTime -> {
                timeLeftMs += effect.value
            }

            Collision.Type.DecreaseTime -> {
                timeLeftMs -= effect.value
            }

            Collision.Type.Crash -> {
                pendingCrash = effect.value
            }

            else -> {}
        }
    }

    /**
     * The rocket is moved before the items so collisions test its new position. Newly spawned
     * items are appended after the update and start moving on the following frame.
     */
    private fun advanceState(
        timeMillis: Long,
        state: Playing,
    ): Playing {
        val newRocket = updateRocket(state.rocket, timeMillis)
        val scheduledItems = takeScheduledSpawns()
        val updatedItems = state.movableItems
            .mapNotNull { item ->
                updateHazard(item, timeMillis, newRocket)
            }
        // A crash set by any collision in this frame is passed to the rocket as alphaTime and
        // cleared, so it is applied once.
        val crash = pendingCrash
        val adjustedRocket = if (crash != null) {
            newRocket.copy(alphaTime = crash)
        } else {
            newRocket
        }
        if (crash != null) {
            pendingCrash = null
        }
        // Runs after the item updates, so items spawned this frame were already built with their
        // scheduled level.
        updateLevel()
        return state.copy(
            score = score,
            time = timeLeftMs - elapsedMs,
            level = level.level,
            rocket = adjustedRocket,
            backgroundColor = level.backgroundColor,
            isPaused = false,
            movableItems = (updatedItems + scheduledItems).toPersistentList(),
        )
    }

    // Moves the rocket to the touched position (never above the top edge) and counts down its crash time.
    private fun updateRocket(rocket: Rocket, timeMillis: Long): Rocket {
        val target = targetPosition
        val position = if (target == DpOffset.Unspecified) {
            rocket.position
        } else {
            // Subtracting touchOffset keeps the same point of the rocket under the finger instead
            // of snapping its corner to the touch.
            val newPosition = target - rocket.touchOffset
            if (newPosition.y < 0.dp) newPosition.copy(y = 0.dp) else newPosition
        }
        // Counts alphaTime down by the frame delta and drops it to null once it reaches zero, e.g.
        // 1_000 after a 16 ms frame becomes 984.
        val remainingAlphaTime = rocket.alphaTime
            ?.let { it - timeMillis }
            ?.takeIf { it > 0L }
        return rocket.copy(position = position, alphaTime = remainingAlphaTime)
    }

    // True while the item is still inside the play area in the given direction.
    private fun isOutOfBounds(currentPosition: DpOffset, size: DpSize, direction: Direction = Direction.South) =
        when (direction) {
            // Items leave at the bottom only after their whole height has passed the area's lower
            // edge.
            Direction.South -> currentPosition.y < areaSize.height + size.height
            Direction.East -> currentPosition.x < areaSize.width + size.width
            Direction.West -> -size.width < currentPosition.x
        }

    /**
     * Branches are tried in order and the first match wins; returning null removes the item from
     * the screen list.
     */
    private fun updateHazard(
        item: MovableItem,
        timeMillis: Long,
        rocket: Rocket,
    ): MovableItem? {
        var result: MovableItem? = null
        val newPosition = item.offset + item.speed * timeMillis

        // A timeToLive other than -1 marks an item already hit. It stays still and counts down
        // until its lifetime runs out, e.g. 1_600 ms lasts about 100 frames of 16 ms.
        if (item.collision != null && item.collision.timeToLive != -1L) {
            val updated = item.collision.timeToLive - timeMillis
            if (updated > 0L) {
                result = item.copy(collision = item.collision.copy(timeToLive = updated))
            }
        } else if (item.collision != null && isColliding(rocket, newPosition, item.size)) {
            // The explosion is placed at the item's centre at its new position.
            applyEffect(
                item.collision,
                position = newPosition + (item.size / 2).toVector(),
            )
            // Doubling the size and shifting x left by half the old width keeps the item centred
            // horizontally: width 20 at x 100 becomes width 40 at x 90.
            result = item.copy(
                size = item.size * 2,
                offset = item.offset.copy(x = item.offset.x - item.size.width / 2),
                collision = item.collision.copy(timeToLive = CRASH_LIFETIME_MILLIS),
            )
        } else if (isOutOfBounds(newPosition, item.size)) {
            result = item.copy(offset = newPosition)
        } else if (item.type is MovableItem.ItemType.Cloud) {
            result = ItemFactory.createCloud(level, areaSize, Lane.entries.random())
        }

        return result
    }

    // Distance covered at this speed during the given time.
    private operator fun DpOffset.times(timeMillis: Long): DpOffset =
        DpOffset(x * timeMillis, y * timeMillis)

    /**
     * Lets x * timeMillis inside DpOffset.times compile with a Long factor; speed is treated as Dp
     * per millisecond.
     */
    private operator fun Dp.times(timeMillis: Long): Dp = Dp(value * timeMillis)

    private fun DpSize.toVector(): DpOffset = DpOffset(width, height)

    /**
     * Releases every due entry, including ones skipped by a long frame, in time order. Example:
     * elapsedMs 2_050 gives key 2_000, so the 500 and 2_000 entries spawn if still present.
     */
    private fun takeScheduledSpawns(): List<MovableItem> {
        val key = (elapsedMs / 100) * 100
        return spawnSchedule.keys.filter { it <= key }.sorted().flatMap { spawnSchedule.remove(it) ?: emptyList() }
    }

    /**
     * Difficulty durations act as cumulative thresholds on elapsedMs: below One's duration is
     * level one, below Two's is level two, and anything later is level three.
     */
    private fun updateLevel() {
        level = if (elapsedMs < Difficulty.One.duration) {
            Difficulty.One
        } else if (elapsedMs < Difficulty.Two.duration) {
            Difficulty.Two
        } else {
            Difficulty.Three
        }
    }

    /**
     * The delta is taken and lastFrameTime updated even while paused, so paused time is never
     * added to elapsedMs. Only a Playing screen changes; other screens are kept as they are.
     */
    fun onTick(now: Long) {
        val elapsedTime = now - lastFrameTime
        lastFrameTime = now

        viewModelScope.launch {
            stateFlow.value = stateFlow.value.let { current ->
                when (current) {
                    is Playing -> {
                        if (running.get()) {
                            // Marks the screen as paused and leaves elapsedMs and the items
                            // untouched.
                            current.copy(isPaused = true)
                        } else {
                            elapsedMs += elapsedTime
                            if (timeLeftMs - elapsedMs > 0) {
                                advanceState(elapsedTime, current)
                            } else {
                                // The HighScore screen shows the stored value from before this
                                // round, and the store is overwritten only when the new score is
                                // strictly higher.
                                val previousHighScore = sharedPreferences.get(KEY_HIGH_SCORE, 0)
                                if (previousHighScore < score) {
                                    sharedPreferences.put(KEY_HIGH_SCORE, score)
                                }
                                gameAnalytics.trackScore(score, level.level)
                                HighScore(
                                    score = score,
                                    highScore = previousHighScore,
                                    onStart = ::onStartClicked,
                                )
                            }
                        }
                    }

                    else -> {
                        current
                    }
                }
            }
        }
    }

    /**
     * On the Playing screen, a first back press pauses the game, and a second one, while paused,
     * leaves to the main menu.
     */
    fun handleBack() {
        when (stateFlow.value) {
            is HighScore -> {
                stateFlow.update { initialState }
            }

            is MainMenu -> {
                commandFlow.tryEmit(MenuAction.Close)
            }

            is Playing -> {
                if (running.get()) {
                    stateFlow.update { initialState }
                } else {
                    onPauseClicked()
                }
            }
        }
    }

    /**
     * Called by the UI whenever the play area is measured; it affects items created afterwards and
     * the bounds checks from the next frame.
     */
    fun onBoundsChanged(size: DpSize) {
        areaSize = size
    }

    /**
     * Turns music off without touching the stored setting and pauses the game; restoreMusic brings
     * back the stored value.
     */
    fun disableMusic() {
        musicState.update { false }
        onPauseClicked()
    }

    fun restoreMusic() {
        musicState.update { loadMusicSetting() }
    }

    /**
     * Persists the choice first, so a later restoreMusic returns this value.
     */
    fun setMusicEnabled(enabled: Boolean) {
        sharedPreferences.put(KEY_MUSIC, enabled)
        musicState.update { enabled }
    }

    companion object {
        private const val KEY_MUSIC = "music"
        private const val KEY_HIGH_SCORE = "highScore"
        private const val INITIAL_TIME_MILLIS = 15_000L
        /**
         * How long a hit item stays visible, enlarged, before updateHazard removes it.
         */
        private const val CRASH_LIFETIME_MILLIS = 1_600L
    }
}
