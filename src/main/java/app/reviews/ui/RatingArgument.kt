/*
 * Wraps a single float rating so it can pass through an Android Parcel. writeToParcel writes
 * exactly one float and CREATOR reads exactly one back, so the two must stay in the same order and
 * type.
 */
package app.reviews.ui

import android.os.Parcel
import android.os.Parcelable

data class RatingArgument(val value: Float) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RatingArgument> = object : Parcelable.Creator<RatingArgument> {
            override fun createFromParcel(parcel: Parcel): RatingArgument {
                return RatingArgument(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<RatingArgument?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(value)
    }

    // -1 marks a rating that has not been given
    val hasValue: Boolean
        get() = value != -1.0f
}
