package com.evsazo.shop.web.ui

/** A screen that gives the trackers its name. */
interface TrackedScreen {
    val screenName: String
}
