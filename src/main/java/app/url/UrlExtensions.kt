package app.url

import km0.v_2

/**
 * An existing value for key is left untouched. The receiver is returned so calls chain.
 */
fun v_2.a_2.addParamIfAbsent(key: String, value: String?): v_2.a_2 {
    if (c().q(key) == null) {
        b(key, value)
    }

    return this
}

fun v_2.hasWebshopDomain(): Boolean = w() == "shop.example"

fun String.isWebshopUrl(): Boolean = v_2.k.d(this).hasWebshopDomain()
