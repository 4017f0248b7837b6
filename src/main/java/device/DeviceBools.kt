package device

import resources.R

/** Boolean resources that describe the device. */
object DeviceBools {
    @JvmField val isTablet = R.bool.is_tablet
}
