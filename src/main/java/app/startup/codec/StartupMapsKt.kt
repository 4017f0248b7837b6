/*
 * Converts entry maps, key/value pairs and entry lists into StartupBundle and StartupContextList
 * values.
 */
package app.startup.codec

fun Map<String, StartupEntry?>.mapToStartupMap() =
        StartupBundle(mapValues { it.value?.value ?: StartupValue.EMPTY })

fun pairsToValues(vararg fields: Pair<String, Any?>) =
        with(StartupBundle.newBuilder()) {
            // Each raw value is wrapped through StartupValue.of, in argument order.
            fields.forEach { put(it.first, StartupValue.of(it.second)) }
            build()
        }

fun List<StartupEntry>.listToStartupBatch() =
        StartupContextList(map { it.value })
