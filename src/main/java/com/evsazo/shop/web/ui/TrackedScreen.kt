package com.evsazo.shop.web.ui

import app.pageview.PageInfoProvider

/** A screen that gives the trackers its name; the page tracker reads it as a page info provider. */
interface TrackedScreen : PageInfoProvider {
    val screenName: String
}
