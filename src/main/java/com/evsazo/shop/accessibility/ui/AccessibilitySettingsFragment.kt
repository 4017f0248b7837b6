/*
 * Shows accessibility settings as a Compose screen inside a Hilt-injected fragment. The screen
 * holds a themed container whose back bar returns through navigateBack.
 */
package com.evsazo.shop.accessibility.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import navigation.navigateBack
import app.theme.ThemedContainer
import navigation.BackNavigationBar

@dagger.hilt.android.AndroidEntryPoint
class AccessibilitySettingsFragment : com.evsazo.shop.accessibility.ui.Hilt_AccessibilitySettingsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws unless the fragment is attached, which holds during onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    BackNavigationBar(onBackPress = this@AccessibilitySettingsFragment::navigateBack)
                }
            }
        }
    }

    companion object {
        /**
         * Builds the fragment without an arguments bundle.
         */
        fun createInstance() = AccessibilitySettingsFragment()
    }
}
