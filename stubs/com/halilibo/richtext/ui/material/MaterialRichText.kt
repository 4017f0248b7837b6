// Stand-in for com.halilibo.richtext.ui.material.MaterialRichText (richtext-ui-material, not
// served): hands on to richtext-ui's BasicRichText. The served richtext-ui keeps its theme hook
// internal, so the text takes richtext-ui's own default style rather than Material's LocalTextStyle.
package com.halilibo.richtext.ui.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.halilibo.richtext.ui.BasicRichText
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.RichTextStyle

@Composable
fun MaterialRichText(
    modifier: Modifier = Modifier,
    style: RichTextStyle? = null,
    children: @Composable RichTextScope.() -> Unit,
) {
    BasicRichText(modifier = modifier, style = style, children = children)
}
