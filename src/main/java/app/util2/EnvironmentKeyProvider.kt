/*
 * Supplies a string chosen by the selected environment's code. Each of four known codes, and a
 * fallback, passes its own fixed input to StringDecoder.decode2. get resolves the string again on
 * every call.
 */
package app.util2

import app.environment.ShopEnvironment

public class EnvironmentKeyProvider(
    private val selectedEnvironment: ShopEnvironment,
    private val stringHidingUtilities: StringDecoder,
) : StringSupplier {

    private fun resolveKey(key: String): String = when (key) {
        "FEATURE_NAPI" -> stringHidingUtilities.decode2("")
        "STG" -> stringHidingUtilities.decode2("")
        "LOCAL" -> stringHidingUtilities.decode2("")
        "PROD_SHADOW" -> stringHidingUtilities.decode2("")
        else -> stringHidingUtilities.decode2("")
    }

    override fun get(): String {
        return resolveKey(selectedEnvironment.code)
    }
}
