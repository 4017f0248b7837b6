/*
 * Maps each festive theme to its style resource; any theme not listed, including the default one,
 * falls back to the default style.
 */
package app.theme

import com.evsazo.shop.configuration.FestiveTheme
import resources.R

fun FestiveTheme.getThemeColor(): Int {
    return when (this) {
        FestiveTheme.SINTERKLAAS -> R.style.Theme_Sinterklaas
        FestiveTheme.CHRISTMAS -> R.style.Theme_Christmas
        FestiveTheme.PRIDE -> R.style.Theme_Pride
        FestiveTheme.VALENTINES -> R.style.Theme_Valentines
        else -> R.style.Theme_Default
    }
}
