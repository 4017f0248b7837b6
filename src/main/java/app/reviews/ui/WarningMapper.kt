/*
 * Converts a review step warning into the UI Warning, matching levels by name, so valueOf throws
 * on other names.
 */
package app.reviews.ui

import review.steps.Warning as WarningResponse
import text.FormattedText

fun WarningResponse.toWarning(): Warning = Warning(
        title = FormattedText.Plain(title),
        description = FormattedText.Plain(description),
        level = Warning.Level.valueOf(level.name)
)
