/*
 * Lets JSON null decode into non-null Kotlin primitives by substituting false or zero; for
 * example, null for an Int field becomes 0.
 */
package com.evsazo.shop.network.json

import com.squareup.moshi.FromJson

class NullablePrimitiveAdapter {

    @FromJson
    fun booleanFromJson(value: Boolean?): Boolean = value ?: false

    @FromJson
    fun doubleFromJson(value: Double?): Double = value ?: 0.0

    @FromJson
    fun floatFromJson(value: Float?): Float = value ?: 0f

    @FromJson
    fun intFromJson(value: Int?): Int = value ?: 0

    @FromJson
    fun longFromJson(value: Long?): Long = value ?: 0
}
