/*
 * Holds a title and HTML text as an Android Parcelable, so the pair can be written into a Parcel
 * and rebuilt from one through CREATOR.
 */
package delivery.extras

import android.os.Parcel
import android.os.Parcelable

data class ExtraDeliveryOptions(
    val title: String,
    val html: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes title before html, and createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(html)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExtraDeliveryOptions> = ExtraDeliveryOptionsCreator()
    }

    class ExtraDeliveryOptionsCreator : Parcelable.Creator<ExtraDeliveryOptions> {

        override fun createFromParcel(parcel: Parcel): ExtraDeliveryOptions {
            return ExtraDeliveryOptions(
                title = parcel.readString()!!,
                html = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ExtraDeliveryOptions?> {
            return arrayOfNulls(size)
        }
    }
}
