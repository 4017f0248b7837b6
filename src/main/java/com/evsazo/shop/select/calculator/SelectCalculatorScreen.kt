/*
 * Renders a full-screen view driven by a StateFlow of CalculatorState and reports user actions
 * back through onEvent. The state's subtype chooses the background image, the title and the body:
 * cost and shipping overviews, benefits, a loading indicator or an error view. Loading and error
 * states keep the same layout but hide the background and the basket footer. A close button floats
 * above a scrolling column. Small helpers size the background by theme and orientation and pad the
 * content clear of the status and navigation bars.
 */
package com.evsazo.shop.select.calculator

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.select.calculator.SelectBenefits
import app.select.calculator.SelectCalculatorView
import app.select.calculator.SelectCalculatorError
import app.select.calculator.SelectCalculatorLoading
import app.select.calculator.SelectShippingOverview
import app.select.calculator.headerTextColor
import app.basket.footer.addSelectToBasketFooter
import kotlinx.coroutines.flow.StateFlow
import app.theme.Palette as Colors
import app.theme.AppTheme
import app.tooling.themedColor

/**
 * The caller's modifier goes to the scrolling column, not the outer Box, so it does not affect the
 * close button or the screen background.
 */
@SuppressLint("ModifierParameterPosition")
@Suppress("LongMethod")
@Composable
internal fun SelectCalculatorScreen(
    stateFlow: StateFlow<CalculatorState>,
    modifier: Modifier = Modifier,
    onEvent: (CalculatorAction) -> Unit,
) {
    val scrollState = rememberScrollState()
    // collectAsState recomposes on each emission, and reading value once gives the whole body one
    // consistent snapshot of the state.
    val state = stateFlow.collectAsState().value

    // selectData is read from the base state type, so the footer check further down works for
    // every subtype.
    val selectData = state.selectData
    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .background(getScreenBackgroundColor()),
        contentAlignment = Alignment.Center,
    ) {
        val backgroundPainter: Painter
        val title: String
        val isContentVisible: Boolean
        // The three vals have no initializer, so every branch must assign all of them. The else
        // branch covers loading, initial loading, error and any other subtype, giving an empty
        // title and hidden content.
        when (state) {
            is CalculatorState.SelectBenefitsState -> {
                backgroundPainter = painterResource(id = R.drawable.select_benefits_background)
                title = stringResource(id = R.string.select_benefits_title)
                isContentVisible = true
            }

            is CalculatorState.SelectCalculatorState -> {
                backgroundPainter = painterResource(id = R.drawable.select_calculator_background)
                title = stringResource(id = R.string.select_calculator_title)
                isContentVisible = true
            }

            else -> {
                backgroundPainter = painterResource(id = R.drawable.select_calculator_background)
                isContentVisible = false
                title = ""
            }
        }

        // The button is a sibling of the scrolling column inside the Box, so it stays in place
        // while the content scrolls. zIndex 3 draws it above the column, and the top padding keeps
        // it below the status bar.
        IconButton(
            onClick = { onEvent(CalculatorAction.TopClose) },
            modifier =
            Modifier
                .align(Alignment.TopStart)
                .padding(top = getTopPadding())
                .zIndex(3f),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }

        // The bottom padding comes after verticalScroll, so it pads the scrolled content and the
        // last item can scroll clear of the navigation bar.
        Column(
            modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = getBottomPadding()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Stacks the text column over the background image, so the header and body are drawn
            // on top of the picture.
            Box(
                modifier = Modifier.padding(top = getTopPadding()),
                contentAlignment = Alignment.TopStart,
            ) {
                // The background stays in the layout but is hidden while loading or on error.
                Image(
                    painter = backgroundPainter,
                    contentDescription = null,
                    modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .width(getBgMaxWidth()),
                    contentScale = ContentScale.FillWidth,
                    alpha = if (isContentVisible) 1f else 0f,
                )

                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The name line is skipped when the name is empty, so no formatted string is
                    // shown with a blank value.
                    if (state.name.isNotEmpty()) {
                        Text(
                            style =
                            AppTheme.typography.subtitle.copy(
                                color = headerTextColor,
                                fontWeight = FontWeight.Light,
                            ),
                            text = stringResource(id = R.string.select_name, state.name),
                            textAlign = TextAlign.Center,
                        )
                    }

                    // The fixed 100dp bottom padding sets the gap between the title and the body;
                    // it is kept even when the title is empty.
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = 100.dp),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headline.copy(color = headerTextColor),
                    )

                    // A second when on the same state picks the body. Subtypes with no branch
                    // render nothing, though the title, the background space and the close button
                    // stay.
                    when (state) {
                        is CalculatorState.SelectCalculatorState -> {
                            SelectCalculatorView(state.costOverview, Modifier)
                            // The null check lets shippingOverview be passed as non-null below,
                            // and the shipping block is left out entirely when it is absent.
                            if (state.shippingOverview != null) {
                                SelectShippingOverview(
                                    shippingOverview = state.shippingOverview,
                                    modifier =
                                    Modifier
                                        .padding(
                                            top = 16.dp,
                                        ),
                                )
                            }
                        }

                        is CalculatorState.LoadingState, is CalculatorState.InitialLoadingState -> {
                            SelectCalculatorLoading()
                        }

                        is CalculatorState.ErrorState -> {
                            // Closing from the error view sends BottomClose rather than TopClose,
                            // the same action as the footer's close callback.
                            SelectCalculatorError {
                                onEvent(CalculatorAction.BottomClose)
                            }
                        }

                        is CalculatorState.SelectBenefitsState -> {
                            SelectBenefits(userCountry = state.country)
                        }

                        else -> {}
                    }
                }
            }

            // Both conditions are needed. A visible state without selectData has nothing to show,
            // and selectData can still be present during loading or error states.
            if (selectData != null && isContentVisible) {
                // The arguments are positional. The two lambdas map to AddToBasket and
                // BottomClose, and the footer is capped at 600dp wide so it does not stretch on
                // large screens.
                addSelectToBasketFooter(
                    selectData,
                    false,
                    { onEvent(CalculatorAction.AddToBasket) },
                    { onEvent(CalculatorAction.BottomClose) },
                    Modifier
                        .padding(horizontal = 16.dp)
                        .widthIn(max = 600.dp),
                    true,
                    8,
                )
            }
        }
    }
}

/**
 * Uses the full screen width only in a light theme in portrait; otherwise the width is a fixed
 * 400dp. For example, a light portrait screen 360dp wide gives 360dp, while the same screen in a
 * dark theme gives 400dp.
 */
@Composable
private fun getBgMaxWidth(): Dp {
    val configuration = LocalConfiguration.current
    val isDark = AppTheme.colors.isDark
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    return if (!isDark && !isLandscape) {
        configuration.screenWidthDp.dp
    } else {
        400.dp
    }
}

/**
 * Height of the navigation bar inset, used so content is not hidden behind the system bar.
 */
@Composable
private fun getBottomPadding(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

/**
 * Public, unlike the other helpers, and passes the palette background together with a fixed dark
 * color to themedColor.
 */
@Composable
fun getScreenBackgroundColor(): Color {
    return themedColor(Colors.background, Color(0xFF1C1C2F))
}

/**
 * Height of the status bar inset, shared by the close button and the content box so both start
 * below it.
 */
@Composable
private fun getTopPadding(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
