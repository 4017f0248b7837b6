package languageselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.language.Language
import buttons.BackButton
import languageselection2.LanguageItemState
import languageselection2.LanguageViewModel
import languagesettings.R
import settings.SettingsCheckableItem
import shop.compose.material.ShopScaffold as AppScaffold
import components.ListDivider
import topbar.TopBarLayout

/**
 * Composable function that displays the language selection content.
 *
 * This UI is shown on the Language Selection screen to allow the user to choose a language.
 * It displays a list of language options using [SettingsCheckableItem],
 * and returns the selected language via the [onItemClick] callback.
 *
 * @param languageItems A list of [LanguageItemState] representing each available language.
 * @param onItemClick A function called when a language is selected, passing the corresponding [app.language.Language].
 */
@Composable
fun LanguageSelectionContent(
    languageItems: List<LanguageItemState>,
    onItemClick: (Language) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Dividers go only between items, so n items get n - 1 dividers and an empty list draws
        // nothing.
        languageItems.forEachIndexed { index, item ->
            if (index > 0) ListDivider(Modifier.padding(vertical = 24.dp))
            // Only this language is wrapped in a vertically centered Row. Its label, checked state
            // and click behave the same as for every other language.
            if (item.language == Language.FRENCH_BELGIUM) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SettingsCheckableItem(
                        text = item.label,
                        isChecked = item.isSelected,
                        onClick = { onItemClick(item.language) }
                    )
                }
            } else {
                SettingsCheckableItem(
                    text = item.label,
                    isChecked = item.isSelected,
                    onClick = { onItemClick(item.language) }
                )
            }
        }

    }
}

/**
 * Composable screen that allows a user to select their preferred language.
 *
 * This screen collects the language list reactively from [LanguageViewModel], and handles language
 * selection. The layout consists of a top bar with a back button and the main content displaying
 * selectable language options.
 */
@Composable
fun LanguageSelectionScreen(
    viewModel: LanguageViewModel,
    onBackPressed: () -> Unit,
) {
    AppScaffold {
        // The lifecycle-bound flow is remembered per source flow and owner, so recomposition
        // reuses it rather than restarting collection. Until the first emission the list shows as
        // empty.
        TopBarLayout(
            title = stringResource(id = R.string.language_selection_title),
            modifier = Modifier
                .padding(bottom = 16.dp),
            navigationIcon = { BackButton(onBackPressed) },
            content = {
                val lifecycleOwner = LocalLifecycleOwner.current
                val flow =
                    remember(viewModel.languages, lifecycleOwner) {
                        // Collection runs only while the lifecycle is at least STARTED. It stops
                        // below that and starts again on return, collecting the source flow anew.
                        viewModel
                            .languages
                            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    }
                LanguageSelectionContent(
                    flow.collectAsState(initial = emptyList()).value,
                    { viewModel.selectLanguage(it) },
                )
            }
        )
    }
}
