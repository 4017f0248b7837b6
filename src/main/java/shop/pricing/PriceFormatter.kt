/*
 * Formats nullable prices as display text and returns null for null.
 */
package shop.pricing

import java.math.BigDecimal
import java.text.NumberFormat

class PriceFormatter {

    private fun NumberFormat() = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 2
    }

    fun format2(price: BigDecimal?) = when {
        price == null -> null
        // For example, 12.00 strips to scale 0 and prints "12,-", while 12.5 goes to the locale
        // format with two decimals.
        price.stripTrailingZeros().scale() <= 0 -> "${price.toInt()},-"
        else -> NumberFormat().format(price)
    }

}
