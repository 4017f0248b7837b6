/*
 * Bundles ready-made composable lambdas that assemble a sample screen. Scaffold hands TopBarLayout
 * to the material Scaffold as its content. TopBarLayout then passes the BackButton, MoreButton and
 * Sheet lambdas into the top-level TopBarLayout function.
 */
package topbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.BackButton
import buttons.MoreButton

object TopBarComposables {
    val TopBarWithBackButton: @Composable RowScope.() -> Unit = {}

    val TopBarWithMoreButton : @Composable RowScope.() -> Unit = {}

    /**
     * Adds a spacer of height barHeight in a lazy list item.
     */
    val BoxScope : @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(barHeight))
    }

    val BackButton : @Composable () -> Unit = {
        buttons.BackButton(onClick = {

        })
    }

    val MoreButton : @Composable RowScope.() -> Unit = {
        buttons.MoreButton(onClick = {})
    }

    val Sheet: @Composable ColumnScope.() -> Unit = {
        repeat(10) {
            // Draws ten full-width rows labelled "Item 0" through "Item 9".
            Text("Item $it",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            )
        }
    }

    /**
     * The package-qualified call reaches the top-level function rather than this property of the
     * same name. The scaffold's content padding arrives here as a parameter but is not passed on.
     */
    val TopBarLayout: @Composable (contentPadding: PaddingValues) -> Unit = {
        topbar.TopBarLayout(
            title = "Test",
            navigationIcon = BackButton,
            actions = MoreButton,
            content = Sheet,
        )
    }

    val Scaffold: @Composable () -> Unit = @Composable {
        Scaffold(content = TopBarLayout)
    }
}
