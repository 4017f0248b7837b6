/*
 * Carries basket-add analytics across an Android Parcel and converts to and from
 * BasketAddAnalytics. writeToParcel writes the context string, then the map size, then each key
 * and value in iteration order, then the hook id. CREATOR reads them back in exactly that order,
 * so the two must always change together.
 */
package basket.button

import android.os.Parcel
import android.os.Parcelable
import basket.BasketAddAnalytics

data class BasketAddAnalyticsParcel(
    private val analyticsContext: String,
    private val pageContextData: Map<String, String?>,
    private val hookId: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketAddAnalyticsParcel> {
            override fun createFromParcel(parcel: Parcel): BasketAddAnalyticsParcel {
                val context = parcel.readString()
                // This is the entry count written by writeToParcel; two entries give 2 here, and
                // four strings follow before the hook id.
                val magSize = parcel.readInt()
                // LinkedHashMap keeps the written entry order. Keys are asserted non-null, while
                // values may read back as null, which matches the nullable map value type.
                val map = LinkedHashMap<String, String?>(magSize).apply {
                    repeat(magSize) {
                        put(parcel.readString()!!, parcel.readString())
                    }
                }

                val hook = parcel.readString()

                // The context was written from a non-null property, so it reads back non-null when
                // the parcel came from writeToParcel.
                return BasketAddAnalyticsParcel(context!!, map, hook)
            }

            override fun newArray(size: Int): Array<BasketAddAnalyticsParcel?> = arrayOfNulls(size)
        }

        // Converts the analytics data into its parcelable form.
        fun BasketAddAnalytics.fromData(): BasketAddAnalyticsParcel {
            return BasketAddAnalyticsParcel(
                analyticsContext = analyticsContext,
                pageContextData = pageContextData,
                hookId = hookId,
            )
        }
    }

    fun toData(): BasketAddAnalytics {
        return BasketAddAnalytics(
            analyticsContext = analyticsContext,
            pageContextData = pageContextData,
            hookId = hookId,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(analyticsContext)

        // Entry count first, then each key and value
        out.writeInt(pageContextData.count())
        pageContextData.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }

        out.writeString(hookId)
    }
}
