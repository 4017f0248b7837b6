/*
 * Holds the select overview state: an availability flag and an optional header.
 */
package dashboard.selectoverview

import dashboardentry.SelectHeader

data class SelectOverviewUI(
    val isMySelectAvailable: Boolean,
    val selectHeader: SelectHeader?
)
