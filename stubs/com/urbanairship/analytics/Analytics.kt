// Stand-in for com.urbanairship.analytics.Analytics (Airship SDK, not served): keeps the screens it
// is told of and sends nothing.
package com.urbanairship.analytics

class Analytics {
    val screens: MutableList<String?> = java.util.Collections.synchronizedList(mutableListOf())

    fun trackScreen(screen: String?) {
        screens.add(screen)
    }
}
