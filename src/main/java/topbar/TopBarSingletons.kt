/*
 * Builds three Scaffold screens, each showing a TopBar with a back button and a more button. Each
 * chain runs from the button lambdas into a PaddingValues content lambda, which a Scaffold lambda
 * wraps; the three chains differ only in the arguments passed to TopBar.
 */
package topbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import buttons.BackButton
import buttons.MoreButton

internal object TopBarSingletons {
    /**
     * Renders nothing.
     */
    val lambda1: @Composable RowScope.() -> Unit = {}

    /**
     * The click handler is empty, so tapping the button does nothing.
     */
    val lambda2: @Composable () -> Unit = { BackButton({}) }

    val lambda3: @Composable RowScope.() -> Unit = { MoreButton({}) }

    /**
     * Ignores the Scaffold's padding and leaves centerTitle and subtitle to TopBar's defaults.
     */
    val lambda4: @Composable (PaddingValues) -> Unit = {
        TopBar(title = "Title", navigationIcon = lambda2, actions = lambda3)
    }

    val lambda5: @Composable () -> Unit =
        { Scaffold(content = lambda4) }

    val lambda6: @Composable () -> Unit = { BackButton({}) }

    val lambda7: @Composable RowScope.() -> Unit = { MoreButton({}) }

    /**
     * Same as lambda4 but with centerTitle set to false.
     */
    val lambda8: @Composable (PaddingValues) -> Unit = {
        TopBar(title = "Title", centerTitle = false, navigationIcon = lambda6, actions = lambda7)
    }

    val lambda9: @Composable () -> Unit = { Scaffold(content = lambda8) }

    val lambda10: @Composable () -> Unit = { BackButton({}) }

    val lambda11: @Composable RowScope.() -> Unit = { MoreButton({}) }

    /**
     * Adds a subtitle to the lambda8 setup.
     */
    val lambda12: @Composable (PaddingValues) -> Unit = {
        TopBar(
            title = "Title",
            subtitle = "Subtitle",
            centerTitle = false,
            navigationIcon = lambda10,
            actions = lambda11
        )
    }

    val lambda13: @Composable () -> Unit = { Scaffold(content = lambda12) }
}
