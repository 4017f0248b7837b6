/*
 * Reads the view model's state each recomposition and draws it under a top bar whose title comes
 * from the success data. Loading and error fill the content area, and success draws the sections
 * in order. Every user action, including back, is sent as a TermsScreenAction to onEvent rather
 * than handled here.
 */
package screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.theme.AppTheme
import buttons.BackButton
import com.evsazo.shop.termsandconditions.overview.ui.TermsConditionsViewModel
import com.evsazo.shop.termsandconditions.overview.ui.TermsScreenAction
import com.evsazo.shop.termsandconditions.overview.ui.TermsScreenState
import settings.SettingsItem
import shop.compose.material.Divider
import topbar.TopBarLayout

/**
 * The legal documents overview: the backend's title, each group's title and its documents as rows;
 * a row, the back arrow and the error view's retry go to the view model as [TermsScreenAction]s.
 */
@Composable
fun TermsScreen(viewModel: TermsConditionsViewModel) {
    // Reading .value inside composition subscribes the screen, so every new state recomposes it.
    val state = viewModel.state.collectAsState().value
    Scaffold {
        // The title stays empty until the state is Success.
        TopBarLayout(
            title = (state as? TermsScreenState.Success)?.prisaBex?.title ?: "",
            navigationIcon = { BackButton(onClick = { viewModel.onEvent(TermsScreenAction.BackArrow) }) },
        ) {
            when (state) {
                is TermsScreenState.Loading -> LoadingIndicator()
                is TermsScreenState.Error -> ErrorView(onRetry = { viewModel.onEvent(TermsScreenAction.Refresh) })
                is TermsScreenState.Success -> state.prisaBex.sections.forEach { section ->
                    Text(
                        text = section.title,
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp),
                        style = AppTheme.typography.subheading,
                    )
                    // Every document row is followed by a divider, including the last one of a
                    // section, before the next section title.
                    section.details.forEach { details ->
                        SettingsItem(
                            title = details.text,
                            onClick = { viewModel.onEvent(TermsScreenAction.TermsAndConditionItem(details)) },
                        )
                        // The 24dp indent lines the divider up with the section title's start
                        // padding.
                        Divider(startIndent = 24.dp)
                    }
                }
            }
        }
    }
}
