/*
 * Renders a terms-and-conditions details screen from a view model's state.
 * TermsAndConditionsDetailsScreen collects the state flow and turns back, refresh and print
 * callbacks into view-model events. TermsAndConditionsDetails picks the top-bar title and chooses
 * between success content, an error view with retry, and a loading indicator. SuccessState lays
 * out the subtitle, a print button, and each section's heading and HTML body.
 */
package termsandconditions.details.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.BackButton
import app.compose.tooling.TextFormat
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.icons.R as IconsR
import app.strings.R
import app.compose.tooling.Text
import app.compose.tooling.TextState
import app.theme.AppTheme
import topbar.TopBarLayout
import app.ui.components.AppButtonDefaults
import app.ui.components.StyledTextButton
import app.ui.components.PainterIcon2 as ButtonIcon
import com.evsazo.shop.termsandconditions.details.ui.TermsDetailsEvent
import com.evsazo.shop.termsandconditions.details.ui.TermsDetailsState
import com.evsazo.shop.termsandconditions.details.ui.TermsDetailsViewModel
import termsandconditions.details.model.TermsDetails

@Composable
internal fun SuccessState(
    state: TermsDetails,
    onPrintClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The subtitle, print button and sections stack vertically inside one column with 16 dp
    // padding; a null subtitle adds nothing to it.
    Column(modifier = modifier.padding(16.dp)) {
        state.subtitle?.let { subtitle ->
            Text(text = subtitle, style = AppTheme.typography.body)
        }
        // set print button
        Row(modifier = Modifier.padding(vertical = 24.dp)) {
            StyledTextButton(
                text = stringResource(R.string.terms_and_conditions_print),
                onClick = onPrintClick,
                modifier = Modifier.fillMaxWidth(),
                colors = AppButtonDefaults.INSTANCE.primaryButtonColors(0L, 0L, 0L, 0L, currentComposer, 0, 15),
                startIcon = ButtonIcon(painterResource(IconsR.drawable.ic_print)),
                enabled = true,
            )
        }
        // content of terms and conditions
        state.sections.forEach { section ->
            section.heading?.let { heading ->
                Text(
                    text = heading,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = AppTheme.typography.subheading.copy(lineHeight = 22.sp),
                )
            }
            // Each body is parsed as HTML rather than shown as plain text, and the heading above
            // it appears only when it is non-null.
            Text(TextState(section.body, contentType = TextFormat.HTML), style = AppTheme.typography.body)
        }
    }
}

@Composable
public fun TermsAndConditionsDetails(
    state: TermsDetailsState,
    title: String?,
    onBackArrowClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onPrintClick: (String) -> Unit,
) {
    // An explicit title wins; otherwise a Success state supplies termsDetails.title and any other
    // state gives an empty string, so a null title while Loading leaves the top bar title empty.
    Scaffold { padding ->
        TopBarLayout(
            title = title ?: extractTitle(state) ?: "",
            navigationIcon = {
                BackButton(onBackArrowClick)
            },
        ) {
            // States other than Success, Error and Loading put nothing in the body, though the top
            // bar with its back button still shows.
            when (state) {
                is TermsDetailsState.Success -> SuccessState(
                    state.termsDetails,
                    onPrintClick = { onPrintClick(state.termsDetails.absoluteUrl) },
                )
                is TermsDetailsState.Error -> ErrorView { onRefreshClick() }
                is TermsDetailsState.Loading -> LoadingIndicator()
                else -> Unit
            }
        }
    }
}

@Composable
internal fun TermsAndConditionsDetailsScreen(
    viewModel: TermsDetailsViewModel,
    title: String?,
) {
    // Reading value during composition makes each new state emitted by the view model recompose
    // the screen.
    val state = viewModel.state.collectAsState().value
    TermsAndConditionsDetails(
        state,
        title,
        onBackArrowClick = { viewModel.onEvent(TermsDetailsEvent.BackArrow) },
        onRefreshClick = { viewModel.onEvent(TermsDetailsEvent.Refresh) },
        onPrintClick = { viewModel.onEvent(TermsDetailsEvent.OnPrintClick(it)) },
    )
}

/**
 * Non-success states yield an empty string rather than null, so the caller's trailing empty-string
 * fallback can only apply to a null Success title.
 */
private fun extractTitle(
    state: TermsDetailsState,
) = if (state is TermsDetailsState.Success) {
    state.termsDetails.title
} else {
    ""
}
