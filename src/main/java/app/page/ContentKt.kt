/*
 * Renders a page's content state. On first composition it sends the page's `onLoad` event, if
 * there is one. It also shows the dialog whenever `dialogState` is non-null. It then picks a
 * layout and draws the top bar, any composable top-bar slots and the page body in one column. On
 * tablets it uses `largeLayout` and falls back to `defaultLayout` when that is null. Every slot is
 * looked up by reference in `slotComposerMap`, and references with no entry are skipped.
 */
package app.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.priratro.mapping.DialogState
import app.theme.AppTheme
import buttons.BackButton
import com.evsazo.sdui.client.model.Event
import topbar.TopBar

@Composable
fun Content(
    content: PageState.Content,
    onBackClicked: () -> Unit,
    onEvent: (Event) -> Unit,
    dialogState: DialogState?,
    onDismissDialog: () -> Unit,
) {
    val data = content

    // Keyed on `Unit`, so the event fires once each time `Content` enters composition and is not
    // resent on recomposition, even if `onLoad` changes.
    LaunchedEffect(Unit) {
        content.onLoad?.let { onEvent.invoke(it) }
    }

    data.SimpleShopDialog(
        dialogState = dialogState,
        onDismissDialog = onDismissDialog,
        onEvent = onEvent
    )

    // Large screens use the large layout when one is provided.
    val layout = with(data) {
        (if (AppTheme.windowSize.isTablet) largeLayout else null) ?: defaultLayout
    }
    Column(
        modifier = Modifier
            .applyBottomPadding(layout.shouldApplyTopPadding)
            .applyTopPadding(layout.shouldApplyTopPadding),
        verticalArrangement = Arrangement.Top
    ) {

        SimpleShopTopBar(layout = layout, onBackClicked = onBackClicked)

        // Stays a plain `Modifier` unless the composable top bar below is drawn.
        var contentModifier: Modifier = Modifier

        if (layout.topBar is TopBarState.ComposableTopBar) {
            // Composable top bar slots are drawn above the page body.
            Column(
                modifier = Modifier.zIndex(2f),
                verticalArrangement = Arrangement.Top
            ) {
                // Slots compose in the order of `slotReferences`. A reference missing from the map
                // draws nothing.
                layout.topBar.slotReferences.forEach { slotReference ->
                    data.slotComposerMap[slotReference]?.Compose(onEvent)
                }
            }
            // The body gets a lower `zIndex` (1) than the top-bar column (2), so overlapping
            // top-bar content draws over it.
            contentModifier = Modifier.zIndex(1f)
        }

        PageBody(
            slotMapping = data.slotComposerMap,
            layout = layout,
            onEvent = onEvent,
            modifier = contentModifier
        )
    }
}

@Composable
private fun SimpleShopTopBar(
    layout: Layout,
    onBackClicked: () -> Unit
) {
    // A null title on a simple top bar becomes an empty string. `None` and `ComposableTopBar` draw
    // nothing here, because `Content` composes the composable bar's slots itself.
    when (val topBar = layout.topBar) {
        is TopBarState.CollapsableTopBar ->
            TopBar(
                title = topBar.title, subtitle = topBar.subtitle, collapsable = true,
                navigationIcon = { BackButton(onClick = onBackClicked) }
            )

        is TopBarState.SimpleTopBar ->
            TopBar(
                title = topBar.title ?: "", subtitle = topBar.subtitle, collapsable = false,
                navigationIcon = { BackButton(onClick = onBackClicked) }
            )

        is TopBarState.None, is TopBarState.ComposableTopBar -> {
        }

        else -> {
        }
    }
}


/**
 * Returns the receiver unchanged when the flag is false, so the chain in `Content` stays a no-op
 * for that inset.
 */
private fun Modifier.applyTopPadding(shouldApplyTopPadding: Boolean): Modifier =
    if (shouldApplyTopPadding) {
        this.statusBarsPadding()
    } else {
        this
    }


private fun Modifier.applyBottomPadding(shouldApplyBottomPadding: Boolean): Modifier =
    if (shouldApplyBottomPadding.not()) {
        this
    } else {
        this.navigationBarsPadding()
    }
