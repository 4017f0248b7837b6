/*
 * Lists the shop countries, each with its lowercase country code.
 */
package com.evsazo.shop.user.country

enum class Country(val code: String) {
    NL("nl"),
    BE("be")
}
