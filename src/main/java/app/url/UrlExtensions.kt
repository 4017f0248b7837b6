package app.url

import okhttp3.HttpUrl

/**
 * An existing value for key is left untouched. The receiver is returned so calls chain.
 */
fun HttpUrl.a_2.addParamIfAbsent(key: String, value: String?): HttpUrl.a_2 {
    if (c().q(key) == null) {
        b(key, value)
    }

    return this
}

fun HttpUrl.hasWebshopDomain(): Boolean = w() == "shop.example"

fun String.isWebshopUrl(): Boolean = HttpUrl.k.d(this).hasWebshopDomain()
