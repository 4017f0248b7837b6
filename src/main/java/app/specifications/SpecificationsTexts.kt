/*
 * Reads the specifications page's own texts from string resources.
 */
package app.specifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import strings.R

/**
 * The specifications page's own texts.
 */
internal object SpecificationsTexts {
    @Composable
    fun document(): String = stringResource(id = R.string.specifications_documents)
}

/**
 * Another name for SpecificationsTexts, so callers can write localized.document().
 */
internal val localized = SpecificationsTexts
