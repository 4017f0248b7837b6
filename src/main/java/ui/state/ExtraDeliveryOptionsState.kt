/*
 * Extra delivery options section state whose no-argument click callback can be an
 * OnExtraDeliveryOptionsClick, which binds ExtraDeliveryOptions to a handler taking them.
 */
package ui.state

import delivery.extras.ExtraDeliveryOptions
import section.SectionState

data class ExtraDeliveryOptionsState internal constructor(
    val sectionState: SectionState,
    val onExtraDeliveryOptionsClick: () -> Unit
) : ViewState() {

    /**
     * Because this is a data class, two instances with equal options and handler compare equal,
     * which a plain lambda would not.
     */
    data class OnExtraDeliveryOptionsClick(
        private val options: ExtraDeliveryOptions,
        private val onExtraDeliveryOptionsClick: (ExtraDeliveryOptions) -> Unit
    ) : () -> Unit {

        override fun invoke() = onClick()

        fun onClick() {
            onExtraDeliveryOptionsClick(this.options)
        }
    }
}
