/*
 * Maps filter responses to typed filter models, choosing the model by the response's type string,
 * and unknown types give null. Identity and delivery filters share one mapping, and list-based
 * filters drop items with DISABLED or UNKNOWN status and items without a name. Range and rating
 * filters convert their bounds to floats and clamp selected values into them.
 */
package app.productlist

import app.filter.ColorOption
import app.filter.Filter
import app.filter.FilterValue
import com.evsazo.shop.productlist.data.response.FilterItemResponse
import com.evsazo.shop.productlist.data.response.FilterResponse

class FilterMapper {

    @Suppress("ComplexMethod")
    fun toFilter(response: FilterResponse) = when (response.type) {
        "IDENTITY" -> toIdentityFilter(response)
        "DELIVERY" -> toIdentityFilter(response) // apply same logic as identity filters
        "COLOR" -> toColorFilter(response)
        "RANGE" -> toRangeFilter(response)
        "RATING" -> toRatingFilter(response)
        else -> null
    }

    private fun toIdentityFilter(response: FilterResponse) = Filter.IdentityFilter(
        id = response.id,
        name = response.name,
        searchable = response.searchable ?: false,
        values = response.items
            ?.filter { it.status != "DISABLED" }
            ?.filter { it.status != "UNKNOWN" }
            ?.mapNotNull { it.toFilterValue() }
            ?: emptyList()
    )

    /**
     * Items with a null name map to null and are removed by mapNotNull, and any status other than
     * APPLIED counts as not applied.
     */
    private fun FilterItemResponse.toFilterValue() = name?.let {
        FilterValue(
            id = id,
            name = it,
            value = value,
            applied = status == "APPLIED"
        )
    }

    private fun toColorFilter(response: FilterResponse) = Filter.ColorFilter(
        id = response.id,
        name = response.name,
        values = response.items
            ?.filter { it.status != "DISABLED" }
            ?.filter { it.status != "UNKNOWN" }
            ?.mapNotNull { it.toColorOption() }
            ?: emptyList()
    )

    private fun FilterItemResponse.toColorOption(): ColorOption? = name?.let {
        // MULTI_COLOR items carry no color value, while any other item needs a non-null value or
        // the non-local return drops it.
        if (value == "MULTI_COLOR") {
            ColorOption.MultiColor(
                id = id,
                name = it,
                applied = status == "APPLIED"
            )
        } else {
            ColorOption.SingleColor(
                id = id,
                name = it,
                value = value ?: return null,
                applied = status == "APPLIED"
            )
        }
    }

    private fun toRangeFilter(response: FilterResponse): Filter.RangeFilter? {
        val lowerBound = response.lowerBound.toFloat()
        val upperBound = response.upperBound.toFloat()

        // Equal bounds leave no range, so the filter is omitted. Example: bounds 10 and 50 with
        // minValue 5 and maxValue 80 clamp to 10 and 50, and coerceIn throws if lowerBound exceeds
        // upperBound.
        return if (lowerBound == upperBound) {
            null
        } else {
            Filter.RangeFilter(
                id = response.id,
                name = response.name,
                unit = response.unit,
                lowerBound = lowerBound,
                upperBound = upperBound,
                minValue = response.minValue.toFloat().coerceIn(lowerBound, upperBound),
                maxValue = response.maxValue.toFloat().coerceIn(lowerBound, upperBound)
            )
        }
    }

    private fun toRatingFilter(response: FilterResponse): Filter.RatingFilter {
        val lowerBound = response.lowerBound.toFloat()
        val upperBound = response.upperBound.toFloat()

        return Filter.RatingFilter(
            id = response.id,
            name = response.name,
            unit = response.unit,
            lowerBound = lowerBound,
            upperBound = upperBound,
            rating = response.minValue.toFloat().coerceIn(lowerBound, upperBound)
        )
    }

    companion object
}
