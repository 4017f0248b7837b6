/*
 * Pairs a countdown's due date, a calendar day with no time part, with its display text.
 */
package app.banner

import app.compose.tooling.TextState
import java.time.LocalDate

data class CountDownTimerData(
    val dueDate: LocalDate,
    val value: TextState,
)
