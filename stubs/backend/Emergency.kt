// Stand-in for the shop backend's emergency message (GET /app/v2/emergency-message): the catalog's
// settings.emergencyMessage (urgency, title, message), displayed once PUT /stand-in/emergency?active=true
// switches it on (off again with active=false).
package backend

import java.util.Collections
import java.util.WeakHashMap

internal object Emergency {
    private val displayed: MutableMap<Shop, Boolean> = Collections.synchronizedMap(WeakHashMap())

    fun register(route: Router) {
        route("GET", "/app/v2/emergency-message") { call ->
            val message = call.shop.settings["emergencyMessage"]
            mapOf("urgency" to message.str("urgency"), "isDisplayed" to (message != null && displayed[call.shop] == true),
                "title" to message.str("title").orEmpty(), "message" to message.str("message").orEmpty())
        }
        route("PUT", "/stand-in/emergency") { call -> displayed[call.shop] = call.query["active"] == "true"; null }
    }
}
