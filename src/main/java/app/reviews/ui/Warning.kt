/*
 * Holds a warning's formatted title, formatted description and severity level.
 */
package app.reviews.ui

import text.FormattedText

data class Warning(val title: FormattedText, val description: FormattedText, val level: Level) {

    enum class Level {
        WARNING, ERROR
    }
}
