// Stand-in for the shop backend's experiments service (GET /app/v1/experiments): the experiments of
// the catalog's settings.experiments, each with its variants and the one this app is in. A test or
// the start command switches an experiment's variant with PUT /stand-in/experiments?key=KEY&variant=NAME.
package backend

import java.util.WeakHashMap
import kotlinx.serialization.json.jsonPrimitive

internal object Experiments {
    /** The variant switched on per shop and experiment key, over the catalog's active one. */
    private val switched = WeakHashMap<Shop, MutableMap<String, String>>()

    private fun switched(shop: Shop) = synchronized(switched) { switched.getOrPut(shop) { mutableMapOf() } }

    private fun variant(name: String) = mapOf("name" to name, "key" to name)

    fun register(route: Router) {
        route("GET", "/app/v1/experiments") { call ->
            val active = switched(call.shop)
            mapOf("experiments" to call.shop.settings.list("experiments").map { experiment ->
                val key = experiment.str("key")!!
                val variants = experiment.list("variants").map { it.jsonPrimitive.content }
                mapOf("key" to key, "active" to variant(active[key] ?: experiment.str("active")!!), "variants" to variants.map(::variant))
            })
        }
        route("PUT", "/stand-in/experiments") { call ->
            val key = call.query["key"].orEmpty()
            val experiment = call.shop.settings.list("experiments").firstOrNull { it.str("key") == key }
                ?: throw HttpError(404, "No experiment $key")
            val variant = call.query["variant"].orEmpty()
            if (experiment.list("variants").none { it.jsonPrimitive.content == variant }) throw HttpError(400, "No variant $variant of $key")
            switched(call.shop)[key] = variant
            null
        }
    }
}
