/*
 * Shows an offer's title and its HTML condition text in a bottom sheet dialog. newInstance stores
 * both strings in the fragment arguments, and the two delegates read them back lazily on first
 * access. onViewCreated then binds them into the view binding, whose root onCreateView returns as
 * the fragment's view.
 */
package com.evsazo.shop.offers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evsazo.shop.offers.ui.databinding.OfferConditionBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.PropertyDelegateProvider
import lifecycle.events.ViewBindingLazy
import app.webview.setHtmlText

class OfferConditionBottomSheet : BottomSheetDialogFragment() {

    /**
     * This is null if the fragment was built without these arguments or the condition passed was
     * null.
     */
    private val condition: String? by conditionArgument(key = "condition")

    private val title: String? by titleArgument(key = "title")

    private val binding: OfferConditionBottomSheetBinding
            by ViewBindingLazy(
                { requireContext() },
                { viewLifecycleOwner },
                OfferConditionBottomSheetBinding::inflate,
                null
            )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The qualified this is required because inside with(binding), title resolves to the
            // binding's view rather than this fragment's property.
            title.text = this@OfferConditionBottomSheet.title
            offerConditionDescription.setHtmlText(html = this@OfferConditionBottomSheet.condition)
        }
    }

    /**
     * The bundle is read on first access. A missing key or absent arguments yields null, while a
     * non-String value under the key throws on the cast.
     */
    private fun Fragment.titleArgument(key: String) =
        PropertyDelegateProvider<Any, Lazy<String?>> { _, _ ->
            lazy { arguments?.get(key) as String? }
        }

    private fun Fragment.conditionArgument(key: String) =
        PropertyDelegateProvider<Any, Lazy<String?>> { _, _ ->
            lazy { arguments?.get(key) as String? }
        }

    companion object Factory {

        fun newInstance(
            title: String,
            condition: String?
        ) = OfferConditionBottomSheet().apply {
            // These keys must match the ones the delegates read. A null condition is stored as a
            // null entry.
            arguments = bundleOf(
                "condition" to condition,
                "title" to title
            )
        }

    }
}
