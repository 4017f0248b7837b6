package app.style

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Semantics properties of the specifications summary, so semantics-based lookups (tests,
 * accessibility tooling) can read the shown title and summary text.
 */
object SpecificationsSemantics {
    val titleStyle = SemanticsPropertyKey<String>("SpecificationsTitle")
    val summaryStyle = SemanticsPropertyKey<String>("SpecificationsSummary")
}
