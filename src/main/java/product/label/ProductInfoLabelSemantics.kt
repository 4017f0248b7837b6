package product.label

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Semantics that tests read from an award label, which shows an image and no text. */
object ProductInfoLabelSemantics {
    val AwardLabelKey = SemanticsPropertyKey<String>("AwardLabel")
}
