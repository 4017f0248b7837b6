/*
 * Exposes the screen-reader setting from AccessibilitySettings as the Boolean flow of
 * CoroutineContextProvider, so Hilt can inject it where Carousel collects that flow.
 */
package app.carousel2

import accessibility.AccessibilitySettings
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
internal class AccessibilityViewModel @Inject constructor(
    private val accessibilitySettings: AccessibilitySettings,
) : ViewModel(),
    CoroutineContextProvider {
    override val context: Flow<Boolean>
        get() = accessibilitySettings.isScreenReaderEnabled()
}
