/*
 * OkHttp helpers that add a query parameter only once and recognise webshop URLs by their
 * registrable domain.
 */
package app.url

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

fun HttpUrl.Builder.addParamIfAbsent(key: String, value: String?): HttpUrl.Builder {
    if (build().queryParameter(key) == null) {
        addQueryParameter(key, value)
    }

    return this
}

fun HttpUrl.hasWebshopDomain(): Boolean = topPrivateDomain() == "shop.example"

/**
 * Throws for strings that OkHttp cannot parse as http or https URLs.
 */
fun String.isWebshopUrl(): Boolean = this.toHttpUrl().hasWebshopDomain()
