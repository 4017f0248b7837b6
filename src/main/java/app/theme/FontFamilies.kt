package app.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's type faces: Produkt for headings, Graphik for running text; both stand on the
 * system's sans serif face here.
 */
object FontFamilies {
    val heading: FontFamily = FontFamily.SansSerif
    val body: FontFamily = FontFamily.SansSerif
    val primary: FontFamily get() = body
    val regular: FontFamily get() = body
    val default: FontFamily get() = body
    val defaultFontFamily: FontFamily get() = body
    val graphik: FontFamily get() = body
    val produkt: FontFamily get() = heading
    val brand: FontFamily get() = heading
    val display: FontFamily get() = heading
    val headline: FontFamily get() = heading

    fun graphik(): FontFamily = body
    fun produkt(): FontFamily = heading
    fun primary(): FontFamily = body
    fun default(): FontFamily = body
    fun defaultFontFamily(): FontFamily = body
}
