package stackcontainer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Stacks its content full width, 8dp apart and contentPadding in from the sides, with the footer,
 * where there is one, under it.
 */
@Composable
fun StackContainer(
    footerContent: (@Composable () -> Unit)?,
    contentPadding: Dp,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = contentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        content()
        footerContent?.invoke()
    }
}
