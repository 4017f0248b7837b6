/*
 * Shared composable lambdas, each kept as a single instance. lambda2 is the empty starting content
 * of BottomSheetLayout, and lambda4 shows a BottomSheetWithHeader titled "HOI", with lambda3's
 * text as its body and a dismiss handler that does nothing.
 */
package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {

    //<editor-fold desc="Lambdas">
    val lambda1: @Composable() (ColumnScope.() -> Unit) = @Composable {
    }

    val lambda2: @Composable() (() -> Unit) = @Composable {
    }

    val lambda3: @Composable() (ColumnScope.() -> Unit) = @Composable {
        Text(text = "This is a bottom sheet")
    }

    val lambda4: @Composable () -> Unit = @Composable {
        BottomSheetWithHeader(
            onDismissRequest = {

            },
            title = "HOI",
            skipPartiallyExpanded = false,
            content = lambda3
        )
    }
    //</editor-fold>
}
