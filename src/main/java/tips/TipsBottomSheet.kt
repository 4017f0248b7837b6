/*
 * Shows the tips' title and markdown text in a bottom sheet that opens fully expanded. Dismissal
 * and link clicks are passed up to the caller through the two callbacks.
 */
package tips

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.markdown.Markdown
import bottomsheet.BolBottomSheet as AppBottomSheet
import review.steps.Tips

@Composable
internal fun TipsBottomSheet(
    tips: Tips,
    onDismissRequest: () -> Unit,
    onLinkClicked: (String) -> Unit
) {
    AppBottomSheet(
        title = tips.title,
        onDismissRequest = onDismissRequest,
        skipPartiallyExpanded = true
    ) {
        // semantics(true) merges the descendants' semantics, so accessibility services treat the
        // rendered markdown as one node. Link clicks go to onLinkClicked as a String.
        Markdown(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(true) {},
            text = tips.text,
            onLinkClick = onLinkClicked
        )
    }
}
