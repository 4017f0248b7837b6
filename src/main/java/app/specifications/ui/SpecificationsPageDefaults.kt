package app.specifications.ui

import androidx.compose.runtime.Composable

object SpecificationsPageDefaults {
    /**
     * Whether the section headers start pinned while their rows scroll under them.
     */
    @Composable
    fun expandedByDefault(): Boolean = true
}
