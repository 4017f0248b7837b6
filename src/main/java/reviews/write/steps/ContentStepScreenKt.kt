/*
 * Shows one step of a review-writing flow as a scrollable screen. The screen stacks, from top to
 * bottom, an optional warning card that fades in and out, a centred title and subtitle, the
 * caller's content, and a menu surface pinned over the bottom edge. A confetti layer covers
 * everything when the step asks for it. ContentStepScreen builds this layout from its parameters
 * and calls the private Header and WarningState helpers. A flow of scroll actions can send the
 * screen back to the top, and a callback reports the step's analytics state when the screen comes
 * into view.
 */
package reviews.write.steps

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evsazo.shop.reviews.write.ui.WriteReviewScrollAction
import confetti.Confetti
import kotlinx.coroutines.flow.Flow
import notification.Notification
import notification.NotificationCard
import notification.NotificationType
import app.reviews.ui.MenuItem2
import app.reviews.ui.Warning
import app.styledtext.StyledText
import app.reviews.ui.ToComposable
import app.analytics.adobe.AdobeAnalyticsState as AnalyticsState
import review.steps.LastStep
import review.steps.Step
import app.theme.AppTheme
import zalraria.onStepScreenInView

@Composable
internal fun ContentStepScreen(
    step: Step,
    onInView: (AnalyticsState) -> Unit,
    modifier: Modifier = Modifier,
    menuItems: List<MenuItem2> = emptyList(),
    events: Flow<WriteReviewScrollAction>? = null,
    warning: Warning? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val scrollState = rememberScrollState()
    // True only when the step is a LastStep with its confetti flag set. It decides whether the
    // confetti overlay at the end of the Box is drawn.
    val displayConfettiTheme by remember {
        derivedStateOf { step is LastStep && step.isConfettiEnabled }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. With a null flow nothing is collected, and only ToTop actions move the
    // scroll position.
    LaunchedEffect(Unit) {
        events?.collect { scrollAction ->
            if (scrollAction is WriteReviewScrollAction.ToTop) {
                scrollState.animateScrollTo(0)
            }
        }
    }

    // Box draws its children in order, so the scrolling column is at the back, the menu surface
    // covers its bottom, and confetti is drawn over both.
    Box(
        modifier
            .fillMaxSize()
            .onStepScreenInView { onInView(step.analyticsState) },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The warning sits above the padded column inside the scroll, so when it fades in it
            // pushes the header and content down.
            AnimatedVisibility(
                visible = warning != null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Checked again here because the lambda is still composed during the exit fade,
                // when warning may already be null.
                warning?.let {
                    WarningState(warning = it)
                }
            }

            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .then(
                        if (AppTheme.windowSize.isTablet) {
                            Modifier.width(368.dp)
                        } else {
                            Modifier.fillMaxWidth()
                        }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Header(
                    title = step.title,
                    subtitle = step.subtitle,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                content()
                // Leaves room for the menu laid over the bottom of the screen
                repeat(menuItems.size) {
                    // For example, two menu items reserve 140dp, so the end of the content can
                    // scroll clear of the pinned surface.
                    Spacer(Modifier.height(70.dp))
                }
            }
        }

        // Pinned to the bottom of the Box outside the scrolling column, so it stays in place while
        // the content scrolls under it.
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(AppTheme.colors.divider),
            elevation = 1.dp,
        ) {
            Column(
                Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
            ) {
                // Each item fills the width, has at least the theme's minimum item height and gets
                // 8dp above it. Together with the column's 8dp bottom padding, this spaces the
                // buttons evenly.
                menuItems.forEach {
                    it.ToComposable(
                        Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = AppTheme.dimensions.minItemHeight)
                            .padding(top = 8.dp)
                    )
                }
            }
        }

        if (displayConfettiTheme) {
            Confetti(
                modifier = Modifier.fillMaxSize(),
                colors = ConfettiPalette.colors()
            )
        }
    }
}

/**
 * Merged semantics make accessibility services read the title and subtitle as one node. The
 * subtitle is left out when it is null. Both texts fill the width, so TextAlign.Center centres
 * them even though the column aligns its children to the start.
 */
@Composable
private fun Header(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .semantics(mergeDescendants = true) {}
    ) {
        Text(
            title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelSmall
        )
        subtitle?.let {
            // merge lets headlineMedium's set values override those of buttonMedium.
            Text(
                subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.buttonMedium.merge(AppTheme.typography.headlineMedium)
            )
        }
    }
}

/**
 * Maps the warning level to a card type: ERROR becomes NotificationType.Warning and WARNING
 * becomes Info. Because the when is used as an expression, it must stay exhaustive when levels are
 * added. Title and description are resolved against the current context into plain strings.
 */
@Composable
private fun WarningState(warning: Warning) {
    val context = LocalContext.current
    val type = when (warning.level) {
        Warning.Level.ERROR -> NotificationType.Warning
        Warning.Level.WARNING -> NotificationType.Info
    }
    val notification = Notification(
        type = type,
        title = warning.title.format(context).toString(),
        description = StyledText.Plain(warning.description.format(context).toString())
    )

    NotificationCard(
        notification = notification,
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .then(
                if (AppTheme.windowSize.isTablet) {
                    Modifier.width(368.dp)
                } else {
                    Modifier.fillMaxWidth()
                }
            )
    )
}
