/*
 * Bottom sheet that shows a Tips title above its text in Compose; newInstance stores both strings
 * as fragment arguments and onCreateView reads them back under the same keys.
 */
package com.evsazo.shop.reviews.write.ui.termsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.theme.AppTheme
import app.theme.ThemedContainer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import review.steps.Tips

/**
 * The review conditions the preview step links to: their title over their text.
 */
class TermsAndConditionsBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            // Read once when the view is built; a missing key yields an empty string, while
            // requireArguments throws if no arguments bundle is set at all.
            val title = requireArguments().getString("title").orEmpty()
            val text = requireArguments().getString("text").orEmpty()
            setContent {
                ThemedContainer {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(text = title, style = AppTheme.typography.titleMedium)
                        Text(text = text, style = AppTheme.typography.bodyMedium)
                    }
                }
            }
        }

    companion object {
        fun newInstance(termsAndConditions: Tips) = TermsAndConditionsBottomSheetFragment().apply {
            // The keys must match those read in onCreateView; kept as arguments, the strings come
            // back with the fragment after recreation.
            arguments = bundleOf("title" to termsAndConditions.title, "text" to termsAndConditions.text)
        }
    }
}
