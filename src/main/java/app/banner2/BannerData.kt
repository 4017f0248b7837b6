/*
 * Common base for banner payloads that carry optional click and in-view events.
 */
package app.banner2

import com.evsazo.sdui.client.model.Event

sealed class BannerData(onClick: Event?, inView: Event?) {
    abstract val inView: Event?
    abstract val onClick: Event?
}
