/*
 * Hosts a Compose language picker in a fragment. onCreateView renders LanguageSelectionScreen
 * inside ThemedContainer and passes it the view model and navigateBack as its back action.
 * onViewCreated watches the same view model's languageStateLiveData and recreates the activity
 * whenever it emits.
 */
package com.evsazo.shop.settings.language.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import navigation.navigateBack
import app.theme.ThemedContainer
import dagger.hilt.android.AndroidEntryPoint
import languageselection.LanguageSelectionScreen
import languageselection2.LanguageViewModel

@AndroidEntryPoint
class LanguageSelectionFragment : Hilt_LanguageSelectionFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the screen and the observer below share one
     * instance.
     */
    private val viewModel: LanguageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    LanguageSelectionScreen(
                        viewModel,
                        this@LanguageSelectionFragment::navigateBack
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreate the activity so the newly selected language is applied
        viewModel.languageStateLiveData.observe(viewLifecycleOwner) {
            // A LiveData that already holds a value delivers it as soon as it is observed.
            activity?.recreate()
        }
    }
}
