/*
 * Wraps a lazy-list row in a swipe-to-dismiss container when its item allows any swipe direction,
 * and otherwise draws the row unchanged. Swipe state is remembered per item. Settling into a
 * dismissed value fires the onDismiss callback for that side. While a drag is under way,
 * DismissBackground turns that side's action into a SwipeAction and animates colors and icon size
 * from the state's target value. The private extensions pick default or active colors, falling
 * back to theme colors.
 */
package app.product.list

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.PainterIcon2
import app.ui.components.ToComposable

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyItemScope.SwipeToDismissOptional(
    item: DismissItem,
    content: @Composable LazyItemScope.(DismissItem) -> Unit
) {
    if (item.dismissDirections.any()) {
        // Keyed by the item so the swipe state is not shared between list items.
        val dismissState = key(item) {
            // confirmStateChange returns true for every value, so each settle is accepted and the
            // side effect runs as the state changes; for example, swiping toward the end past the
            // threshold invokes startToEndAction's onDismiss.
            rememberDismissState(
                initialValue = DismissValue.Default,
                confirmStateChange = { value ->
                    when (value) {
                        DismissValue.DismissedToEnd -> item.startToEndAction?.onDismiss?.invoke()
                        DismissValue.DismissedToStart -> item.endToStartAction?.onDismiss?.invoke()
                        DismissValue.Default -> Unit
                    }
                    true
                }
            )
        }

        // dismissContent runs in a RowScope, so the outer LazyItemScope is passed explicitly to
        // give content the same receiver as in the unswiped branch.
        SwipeToDismiss(
            state = dismissState,
            directions = item.dismissDirections,
            dismissThresholds = DismissThreshold,
            background = {
                DismissBackground(
                    item = item,
                    dismissState = dismissState
                )
            },
            dismissContent = {
                content(this@SwipeToDismissOptional, item)
            }
        )
    } else {
        this.content(item)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DismissBackground(
    item: DismissItem,
    dismissState: DismissState
) {
    // dismissDirection is null while the row rests, so no background is drawn until a drag begins.
    val dismissDirection = dismissState.dismissDirection ?: return

    val action = when (dismissDirection) {
        DismissDirection.StartToEnd -> item.startToEndAction
        DismissDirection.EndToStart -> item.endToStartAction
    }
    val swipeAction: SwipeAction =
        when (action) {
            // A direction without a configured action draws no background.
            null -> return
            is DismissItem.DismissAction.Primary -> BasketButtonStateHolder.primary()
            is DismissItem.DismissAction.Secondary -> BasketButtonStateHolder.secondary()
            is DismissItem.DismissAction.Tertiary -> BasketButtonStateHolder.tertiary()
        }

    val backgroundColor by animateColorAsState(
            targetValue = swipeAction.backgroundColor(dismissState.targetValue),
            label = "BackgroundColorAnimation"
    )

    val iconColor by animateColorAsState(
            targetValue = swipeAction.iconColor(dismissState.targetValue),
            label = "IconColorAnimation"
    )

    // The icon stays at 75% scale until the target passes the threshold, then grows to full size
    // as a cue that releasing will dismiss.
    val iconSize by animateFloatAsState(
        targetValue = if (dismissState.targetValue == DismissValue.Default) 0.75f else 1f,
        label = "IconScaleAnimation"
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(horizontal = 20.dp),
        contentAlignment = when (dismissDirection) {
            // The icon sits on the side the drag uncovers.
            DismissDirection.StartToEnd -> Alignment.CenterStart
            DismissDirection.EndToStart -> Alignment.CenterEnd
        }
    ) {
        PainterIcon2(painterResource(swipeAction.icon)).ToComposable(
            modifier = Modifier
                .scale(iconSize),
            color = iconColor
        )
    }
}

@Composable
private fun SwipeAction?.backgroundColor(state: DismissValue) =
    state.let {
        // Any target other than Default, dismissed to start or end, uses the active color; a null
        // receiver or color falls back to the theme background.
        val composeColors: Color? = when (it) {
            DismissValue.Default -> this?.defaultBackgroundColor
            else -> this?.activeBackgroundColor
        }
        composeColors ?: AppTheme.colors.background
    }

@Composable
private fun SwipeAction?.iconColor(state: DismissValue) =
    state.let {
        val composeColors: Color? = when (it) {
            DismissValue.Default -> this?.defaultIconColor
            else -> this?.activeIconColor
        }
        composeColors ?: AppTheme.colors.onBackground
    }
