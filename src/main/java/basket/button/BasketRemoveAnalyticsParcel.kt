/*
 * Carries basket-remove analytics, a string-to-string map, across a Parcel. writeToParcel writes
 * the entry count and then each key and value. CREATOR reads the count and then that many pairs
 * back into an insertion-ordered map.
 */
package basket.button

import android.os.Parcel
import android.os.Parcelable
import basket.BasketRemoveAnalytics

data class BasketRemoveAnalyticsParcel(
    private val pageContextData: Map<String, String>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketRemoveAnalyticsParcel> {
            override fun createFromParcel(parcel: Parcel): BasketRemoveAnalyticsParcel {
                // A count of zero yields an empty map and reads no strings.
                val magSize = parcel.readInt()
                val map = LinkedHashMap<String, String>(magSize).apply {
                    repeat(magSize) {
                        // Unlike the add analytics map, values here are non-null, so both key and
                        // value are asserted. For example, a map {"page" to "home"} reads as count
                        // 1, then "page", then "home".
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }

                return BasketRemoveAnalyticsParcel(
                    pageContextData = map,
                )
            }

            override fun newArray(size: Int): Array<BasketRemoveAnalyticsParcel?> = arrayOfNulls(size)
        }

        // Converts the analytics data into its parcelable form.
        fun BasketRemoveAnalytics.fromData(): BasketRemoveAnalyticsParcel {
            return BasketRemoveAnalyticsParcel(
                pageContextData = pageContextData,
            )
        }
    }

    fun toData(): BasketRemoveAnalytics {
        return BasketRemoveAnalytics(pageContextData = pageContextData)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Entry count first, then each key and value
        out.writeInt(pageContextData.count())
        pageContextData.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }
    }
}
