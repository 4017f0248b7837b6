/*
 * A Size variant that holds a single Float weight and nothing else.
 */
package com.evsazo.sdui.client.model

public data class WeightSize(val weight: Float) : Size()
