/*
 * Shows a wishlist toggle icon wrapped in a Balloon tooltip whose visibility follows the
 * StateHolder's showTooltip flow. That flow becomes isVisible, and a LaunchedEffect keyed on it
 * reacts to each change: on true it calls the balloon window and then reports onTooltipShown, and
 * on false it dismisses the window. Button clicks inside the tooltip, and the callback built
 * through rememberTooltip, report back to the same holder, so the holder decides visibility and
 * this composable only mirrors it.
 */
package app.pdp.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.pdp.wishlist.NoOpState
import app.pdp.wishlist.StateHolder
import app.pdp.wishlist.WishListTooltipViewModel
import app.resources.R
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle
import app.ui.components.ButtonTextStyles
import app.ui.components.IconToggleDefaults
import com.skydoves.balloon.compose.Balloon
import wishlist.icon.WishlistIcon

/**
 * Width in dp of the tooltip's content column.
 */
private const val TOOLTIP_WIDTH = 328

@Composable
fun WishListTooltipIcon(
    productId: String,
    iconLabel: String?,
    modifier: Modifier = Modifier,
    // Inspection mode (previews) has no view model graph, so a no-op state is used there.
    viewModel: StateHolder = when (LocalInspectionMode.current) {
        true -> NoOpState()
        false -> hiltViewModel<WishListTooltipViewModel>()
    },
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda further down.
    val tooltipText = stringResource(R.string.wishlist_icon_content_description)
    // The initial value of false keeps the tooltip hidden until the flow emits. Collection pauses
    // while the lifecycle is below STARTED.
    val isVisible by viewModel.showTooltip.collectAsStateWithLifecycle(initialValue = false)
    val tooltipBuilder = rememberTooltip {
        // Dismissal through this callback is only forwarded to the holder. The holder is expected
        // to update showTooltip from there.
        p1 {
            viewModel.onTooltipDismissed()
        }
    }

    Balloon(
        builder = tooltipBuilder,
        balloonContent = {
            Column(
                modifier = Modifier.width(TOOLTIP_WIDTH.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Title and message share 16dp side padding. The title gets 24dp above it and the
                // message 12dp.
                Text(
                    text = stringResource(R.string.wishlist_tooltip_title),
                    style = AppTheme.typography.headline4.copy(color = AppTheme.colors.textPrimary),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                )
                Text(
                    text = stringResource(R.string.wishlist_tooltip_message),
                    style = AppTheme.typography.paragraph2.copy(color = AppTheme.colors.textPrimary),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                )
                // The click goes only to the holder. This composable dismisses the balloon only
                // when showTooltip later emits false.
                AppTextButton(
                    text = stringResource(R.string.wishlist_tooltip_button),
                    buttonStyle = ButtonStyle.plain(
                        textStyle = ButtonTextStyles.label.copy(color = AppTheme.colors.textPrimary),
                    ),
                    onClick = viewModel::onTooltipButtonClicked,
                )
            }
        },
    ) { balloonWindow ->
        LaunchedEffect(isVisible) {
            // The effect restarts only when isVisible changes, so onTooltipShown runs once per
            // change to true, not on every recomposition. On first composition with false, dismiss
            // is called even though nothing was shown.
            when (isVisible) {
                true -> {
                    balloonWindow.a()
                    viewModel.onTooltipShown()
                }
                false -> balloonWindow.dismiss()
            }
        }
        // Checked and unchecked use the same tint, so the wishlist state is not shown by color
        // here.
        WishlistIcon(
            productId = productId,
            colors = IconToggleDefaults.colors(
                uncheckedColor = TopBarIconColors.tint(),
                checkedColor = TopBarIconColors.tint(),
            ),
            modifier = modifier
                .padding(8.dp)
                .size(40.dp)
                .clearAndSetSemantics {
                    // clearAndSetSemantics replaces the icon's own semantics, including its label,
                    // so accessibility services announce only this description and the button
                    // role.
                    contentDescription = tooltipText
                    role = Role.Button
                },
            label = iconLabel,
        )
    }
}
