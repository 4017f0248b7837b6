/*
 * Draws the in-game screen from a Screen.Playing state. Play animates the background colour,
 * reports the screen size back to the state, and shows either the pause menu or the game area.
 * GameArea turns drag gestures into rocket positions. It then draws each movable item, the
 * player's rocket, a score, level and time panel, explosions from a Flow, and a menu button. Data
 * only flows down from the state, and input only goes back up through the state's callbacks:
 * onBoundsChange, onRocketPositionChange and onMenuClick.
 */
package game.ui.compose

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import app.theme.AppTheme as Theme
import app.ui.components.FloatingButtonStyle
import app.ui.components.ImageVectorIcon
import app.ui.components.ToggleIconButton
import game.R
import app.game.Explosion
import app.game.MovableItem
import app.game.Screen
import app.icons2.MenuIcon
import app.tooling.thenIf
import resources.R as SharedR

@Composable
fun Play(state: Screen.Playing, explosionEvents: Flow<Explosion>) {
    val density = LocalDensity.current
    // The Animatable is remembered once, so only the first state's colour seeds it; later colours
    // arrive only through the effect below.
    val backgroundColor = remember { Animatable(state.backgroundColor) }
    // Fades the background towards the current state color whenever it changes.
    LaunchedEffect(state.backgroundColor) {
        // When the key changes, LaunchedEffect cancels the running animation and starts a new 5000
        // ms tween from whatever colour is currently shown.
        backgroundColor.animateTo(state.backgroundColor, tween(durationMillis = 5000))
    }
    Box(
        modifier = Modifier
            .background(backgroundColor.value)
            .fillMaxSize()
            .onSizeChanged { size -> state.onBoundsChange(size.toDpSize(density)) }
    ) {
        // The pause menu replaces the game area entirely, so while paused there is no drag
        // handling and ExplosionsView is not composed.
        if (state.isPaused) PauseMenu(state)
        else GameArea(state, explosionEvents)
    }
}

@Composable
fun GameArea(state: Screen.Playing, explosionEvents: Flow<Explosion>) {
    val density = LocalDensity.current
    var offset by remember { mutableStateOf(DpOffset.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemGestureExclusion()
            .pointerInput(Unit) {
                // Both callbacks report the absolute pointer position, not the drag delta.
                // Touching at (100, 300) px with density 2 sends (50, 150) dp, and the rocket then
                // follows the finger.
                detectDragGestures(
                    onDragStart = { position ->
                        offset = position.toDpOffset(density)
                        state.onRocketPositionChange(offset)
                    },
                    onDrag = { change, _ ->
                        state.onRocketPositionChange(change.position.toDpOffset(density))
                    }
                )
            },
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            // Each item whose collision still has time to live is drawn as its formatted collision
            // value instead of its image. If formatValue is null, nothing is drawn for that item
            // in this frame.
            state.movableItems.forEach { p ->
                if (p.collision?.hasTimeToLive == true) {
                    p.collision.formatValue?.let { value ->
                        Text(
                            value,
                            style = Theme.typography.body.copy(color = with(PlayDefaults) { p.collision.color() }),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .offset(p.offset.x, p.offset.y)
                                .size(p.size)
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(p.type.resourceId),
                        contentDescription = null,
                        modifier = Modifier
                            .offset(p.offset.x, p.offset.y)
                            .size(p.size)
                            // Aliens are drawn upside down.
                            .thenIf(p.type is MovableItem.ItemType.Enemy) { rotate(180f) }
                    )
                }
            }
            // The rocket is drawn after the items so it sits on top. FillBounds stretches the
            // drawable to exactly the rocket's size, and alpha comes from the state.
            Image(
                painter = painterResource(R.drawable.player),
                contentDescription = null,
                modifier = Modifier
                    .offset(state.rocket.position.x, state.rocket.position.y)
                    .size(state.rocket.size),
                contentScale = ContentScale.FillBounds,
                alpha = state.rocket.alpha
            )
            // The panel is a fixed 190 dp wide and centred at the top, drawn over any items
            // beneath it.
            Column(
                modifier = Modifier
                    .background(Theme.colors.surface)
                    .width(190.dp)
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp)
            ) {
                Text(
                    stringResource(SharedR.string.score, state.score),
                    style = Theme.typography.headline.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    stringResource(SharedR.string.level, state.level),
                    style = Theme.typography.body.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    PlayDefaults.formatTime(state.time),
                    style = Theme.typography.caption.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Explosions and the menu button come last, so they render above everything else in
            // the box.
            ExplosionsView(explosionEvents, Modifier.fillMaxSize())
            Menu(state.onMenuClick)
        }
    }
}

/**
 * The BoxScope receiver lets the button align itself to the top-end corner. Every click calls the
 * callback passed in from the state.
 */
@Composable
private fun BoxScope.Menu(onMenuClick: () -> Unit) {
    ToggleIconButton(
        icon = ImageVectorIcon(MenuIcon.getMenuIcon()),
        style = FloatingButtonStyle.defaultClickableStyle(onClick = onMenuClick),
        modifier = Modifier
            .padding(16.dp)
            .size(50.dp)
            .align(Alignment.TopEnd),
        enabled = true
    )
}
