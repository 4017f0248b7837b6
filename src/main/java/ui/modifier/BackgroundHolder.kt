/*
 * Holds an EventFlow source; the factory builds one backed by SnackbarMessages created from a
 * ColorProvider.
 */
package ui.modifier

import colors.ColorProvider

class BackgroundHolder(val source: EventFlow) {

    companion object BackgroundHolderFactory {

        fun create(colorProvider: ColorProvider): BackgroundHolder {

            return BackgroundHolder(
                SnackbarMessages(colorProvider),
            )
        }
    }
}
