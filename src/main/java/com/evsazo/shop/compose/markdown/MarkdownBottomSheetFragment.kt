/*
 * Shows the same markdown bottom sheet as the compat variant, but link taps go through an injected
 * UrlRouter2 and then close the sheet. The title and text travel in the arguments bundle as a
 * MarkdownUIModel. The show extensions let any fragment open the sheet in its parent fragment
 * manager.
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
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.theme.ThemedContainer
import app.url.UrlEvent
import app.url.UrlRouter2
import app.markdown.MarkdownBottomSheet
import app.markdown.MarkdownUIModel

@AndroidEntryPoint
class MarkdownBottomSheetFragment : Hilt_MarkdownBottomSheetFragment() {
    /**
     * Cached after the first read. It fails if the fragment was built without the arguments that
     * createWithMarkdown sets.
     */
    private val markdown by lazy { arguments?.get(ARG_MARKDOWN) as MarkdownUIModel }

    /**
     * Hilt sets this when the fragment attaches, so it is ready before any link can be tapped.
     */
    @Inject
    lateinit var urlRouter: UrlRouter2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            ThemedContainer {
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
     * Dismissal then hides the sheet with its slide animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).dismissWithAnimation = true
    }

    /**
     * Opens the link while the fragment is still attached, because requireContext throws once
     * detached. Only then does it close the sheet.
     */
    private fun onLinkClick(linkAddress: String) {
        urlRouter.open(requireContext(), UrlEvent(linkAddress))
        dismiss()
    }

    companion object {
        private const val ARG_MARKDOWN = "arg_markdown"

        private fun createWithMarkdown(markdown: MarkdownUIModel) =
            MarkdownBottomSheetFragment().apply {
                arguments = bundleOf(ARG_MARKDOWN to markdown)
            }

        fun newInstance(title: String, markdown: String) =
            createWithMarkdown(MarkdownUIModel(title, markdown))

        /**
         * Each call adds a new sheet under the tag TAG_MARKDOWN in the caller's parent fragment
         * manager. An already shown sheet is not replaced.
         */
        fun Fragment.show(markdown: MarkdownUIModel) {
            createWithMarkdown(markdown)
                .show(parentFragmentManager, "TAG_MARKDOWN")
        }

        fun Fragment.show(title: String, markdown: String) {
            newInstance(title, markdown)
                .show(parentFragmentManager, "TAG_MARKDOWN")
        }
    }
}
