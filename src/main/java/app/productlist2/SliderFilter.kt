/*
 * Parcelable filter range holding an id and min and max bounds, written and read by hand.
 */
package app.productlist2

import android.os.Parcel
import android.os.Parcelable

data class SliderFilter(val id: String, val min: Double, val max: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeDouble(min)
        out.writeDouble(max)
    }

    companion object CREATOR : Parcelable.Creator<SliderFilter> {
        override fun createFromParcel(parcel: Parcel): SliderFilter {
            // Reads must follow the write order of id, min, max. A null id in the parcel fails
            // here with a NullPointerException.
            return SliderFilter(parcel.readString()!!, parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<SliderFilter?> {
            return arrayOfNulls(size)
        }
    }
}
