/*
 * Five font weights, declared from lightest to boldest.
 */
package com.evsazo.sdui.client.model

enum class FontWeight {
    LIGHT, REGULAR, MEDIUM, SEMIBOLD, BOLD
}
