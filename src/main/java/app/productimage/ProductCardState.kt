package app.productimage

import app.flags2.OneTimeFlag

/**
 * Keys the product images share: the one-time flag set once the explicit-content dialog has been
 * offered, so it is offered only once.
 */
object ProductCardState {
    val explicitContentFlagKey = OneTimeFlag("Explicit content dialog shown", "PREF_EXPLICIT_CONTENT_DIALOG_SHOWN")
}
