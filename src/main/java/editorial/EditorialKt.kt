package editorial

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.editorial.EditorialData
import ui.currentWindowSizeClass

/**
 * The main composable for the editorial component.
 *
 * This composable is the entry point for displaying an editorial card. It selects the appropriate
 * layout (compact, medium, or expanded) based on the current window width size class and renders
 * the corresponding view.
 *
 * @param data The data used to populate the editorial card.
 * @param onPrimaryButtonClick The click handler for the primary button.
 * @param onSecondaryButtonClick The click handler for the secondary button.
 * @param modifier The modifier to be applied to the editorial card.
 *
 */
@Composable
fun Editorial(
    data: EditorialData,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing renders when the subscription or its width size class is null. Because
    // WindowWidthSizeClass is not an enum, the when needs an else, and any class other than the
    // three listed also renders nothing.
    currentWindowSizeClass()?.widthSizeClass?.let {
        when (it) {
            WindowWidthSizeClass.Compact ->
                EditorialCompactView(data, onPrimaryButtonClick, onSecondaryButtonClick, modifier)
            WindowWidthSizeClass.Medium ->
                EditorialMediumView(data, onPrimaryButtonClick, onSecondaryButtonClick, modifier)
            WindowWidthSizeClass.Expanded ->
                EditorialExpandedView(data, onPrimaryButtonClick, onSecondaryButtonClick, modifier)
            else -> {}
        }
    }
}
