package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface IconProvider {
    /**
     * Implemented by BolButtonBorderDefault, which the AppButtonDefaults border helpers return.
     */
    @Composable
    fun borderStroke(enabled: Boolean): State<BorderStroke>
}
