package app.price

import androidx.compose.runtime.Immutable

// The colour as its packed value: PriceColor (Java) gives it so, and its factories build this from
// AppTheme's colours.
@Immutable
internal data class DefaultPriceColor(
    private val value: Long,
) : PriceColor {
    override fun getColor(): Long = value
}
