/*
 * Parcelable filter selections, either a plain id or an id with from and to bounds kept as
 * strings.
 */
package app.productlist.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class FilterItem : Parcelable {
    @Parcelize
    data class IdFilter(
        val id: String
    ) : FilterItem()

    @Parcelize
    data class RangeFilter(
        val id: String,
        val from: String,
        val to: String
    ) : FilterItem()
}
