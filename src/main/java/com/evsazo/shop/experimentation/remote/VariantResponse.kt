/*
 * Pairs one experiment variant's name with its key string.
 */
package com.evsazo.shop.experimentation.remote

data class VariantResponse(
    val name: String,
    val key: String
)
