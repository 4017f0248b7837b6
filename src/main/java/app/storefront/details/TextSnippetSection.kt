/*
 * Lays out a text snippet component in two arrangements: stacked for phones and side by side for
 * tablets. Both read the same two fields of the component, its evbeDor header and its htmlContent.
 * Both take their outer modifier and their HTML text style from TextSnippetDefaults, so only the
 * container and the gap between the two parts differ.
 */
package app.storefront.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.storefront3.TextSnippetComponent
import app.styledtext.HtmlText
import cms.evbedor.ui.EvbeDorColumn

/**
 * Phone layout of a text snippet: the header above the HTML text.
 */
@Composable
fun TextSnippetSection(
    textSnippetComponent: TextSnippetComponent,
) {
    Column(modifier = TextSnippetDefaults.INSTANCE.getContentModifier(currentComposer, 0)) {
        EvbeDorColumn(evbeDor = textSnippetComponent.evbeDor)
        Spacer(modifier = Modifier.height(16.dp))
        HtmlText(
            text = textSnippetComponent.htmlContent,
            style = TextSnippetDefaults.INSTANCE.getHtmlContentStyle(currentComposer, 0),
        )
    }
}

/**
 * Tablet layout of a text snippet: the header and the HTML text side by side, each half the width.
 */
@Composable
fun TextSnippetTabletSection(
    textSnippetComponent: TextSnippetComponent,
) {
    Row(modifier = TextSnippetDefaults.INSTANCE.getContentModifier(currentComposer, 0)) {
        EvbeDorColumn(evbeDor = textSnippetComponent.evbeDor, modifier = Modifier.weight(1f))
        // Both sides carry weight 1f, so the Row gives the spacer its 48 dp first and splits what
        // is left evenly between them. For example, of 648 dp across, each side gets 300 dp.
        Spacer(modifier = Modifier.width(48.dp))
        HtmlText(
            text = textSnippetComponent.htmlContent,
            modifier = Modifier.weight(1f),
            style = TextSnippetDefaults.INSTANCE.getHtmlContentStyle(currentComposer, 0),
        )
    }
}
