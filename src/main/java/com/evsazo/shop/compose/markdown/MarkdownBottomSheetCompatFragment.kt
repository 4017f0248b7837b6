/*
 * Shows a titled markdown text in a Material bottom sheet drawn with Compose. newInstance packs
 * the title and text into a MarkdownUIModel in the arguments bundle, and the content reads it back
 * when first composed. Link taps reach onLinkClick, so the sheet stays open.
 */
package com.evsazo.shop.compose.markdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.theme.ThemedContainer
import app.markdown.MarkdownBottomSheet
import app.markdown.MarkdownUIModel

class MarkdownBottomSheetCompatFragment : BottomSheetDialogFragment() {
    /**
     * Read once, then cached. Arguments must come from newInstance, since a missing bundle or
     * entry fails the cast on first access.
     */
    private val markdown by lazy { arguments?.get(ARG_MARKDOWN) as MarkdownUIModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            ThemedContainer {
                // Hands nested scroll from the Compose content to the bottom sheet behaviour, so
                // inner content scrolls before the sheet itself is dragged.
                Box(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
                    MarkdownBottomSheet(
                        title = markdown.title,
                        text = markdown.text,
                        onLinkClick = { link ->
                            onLinkClick(link)
                        }
                    )
                }
            }
        }
    }

    /**
     * BottomSheetDialogFragment supplies a BottomSheetDialog, so the cast holds. The flag makes
     * dismissal slide the sheet down.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).dismissWithAnimation = true
    }

    private fun onLinkClick(linkAddress: String) {
        // Link clicks are ignored in this variant.
    }

    companion object {
        private const val ARG_MARKDOWN = "arg_markdown"

        /**
         * bundleOf accepts the model only as a Parcelable or Serializable value. Otherwise it
         * throws here.
         */
        private fun createWithMarkdown(markdown: MarkdownUIModel) =
            MarkdownBottomSheetCompatFragment().apply {
                arguments = bundleOf(ARG_MARKDOWN to markdown)
            }

        fun newInstance(title: String, markdown: String) =
            createWithMarkdown(MarkdownUIModel(title, markdown))
    }
}
