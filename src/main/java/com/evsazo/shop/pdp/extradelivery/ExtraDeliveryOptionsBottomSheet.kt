/*
 * Shows a bottom sheet with a title and an HTML body describing extra delivery options passed in
 * through the argument bundle. newInstance stores the options under one key, and the lazy property
 * reads them back on first use. After that, onViewCreated fills in the title and sets up the web
 * view. A navigation reported by the injected web view client dismisses the sheet.
 */
package com.evsazo.shop.pdp.extradelivery

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.evsazo.shop.pdp.databinding.ExtraDeliveryOptionsBottomSheetBinding
import delivery.extras.ExtraDeliveryOptions
import dagger.hilt.android.AndroidEntryPoint
import design.ColorRes
import javax.inject.Inject
import lifecycle.events.ViewBindingLazy
import webview.WebViewDarkening
import app.webview.loadHtmlWithMinHeight
import veltato.UrlOverrideWebViewClient

@AndroidEntryPoint
class ExtraDeliveryOptionsBottomSheet : Hilt_ExtraDeliveryOptionsBottomSheet() {

    @Inject
    lateinit var urlNavigationWebViewClient: UrlOverrideWebViewClient

    private val binding: ExtraDeliveryOptionsBottomSheetBinding by ViewBindingLazy(
        { requireContext() },
        { viewLifecycleOwner },
        ExtraDeliveryOptionsBottomSheetBinding::inflate,
        null
    )

    /**
     * The key must match the one used in newInstance; a missing value makes this non-null cast
     * throw on first access.
     */
    private val extraDeliveryOptions: ExtraDeliveryOptions by lazy {
        arguments?.get("extraDeliveryOptions") as ExtraDeliveryOptions
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.text = extraDeliveryOptions.title
        setupWebView()
    }

    private fun setupWebView() {
        applyBackgroundStyle()
        with(binding.webView) {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // When the client reports a navigation, the sheet is dismissed.
            urlNavigationWebViewClient.setOnNavigateCallback {
                dismiss()
            }
            webViewClient = urlNavigationWebViewClient
            loadHtmlWithMinHeight(extraDeliveryOptions.html)
        }
    }

    private fun applyBackgroundStyle() {
        // Q is API 29. Below Android 10 the sheet gets a white background and a fixed title
        // colour; from Android 10 on, the web view darkening helper is applied instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            binding.root.setBackgroundColor(Color.WHITE)
            binding.titleView.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.titleText))
        } else {
            WebViewDarkening.enableDarkeningClearBackground(binding.webView)
        }
    }

    companion object {
        fun newInstance(options: ExtraDeliveryOptions) = ExtraDeliveryOptionsBottomSheet().apply {
            arguments = bundleOf(
                "extraDeliveryOptions" to options
            )
        }
    }
}
