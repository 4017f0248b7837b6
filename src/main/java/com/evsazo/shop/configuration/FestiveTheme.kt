/*
 * Lists the seasonal themes the shop can show; only CHRISTMAS reports snow.
 */
package com.evsazo.shop.configuration

import androidx.annotation.Keep

@Keep
enum class FestiveTheme {
    DEFAULT,
    SINTERKLAAS,
    CHRISTMAS,
    PRIDE,
    NEW_YEAR,
    VALENTINES;

    fun isThemeWithSnow(): Boolean {
        return this == CHRISTMAS
    }
}
