/*
 * Holds one review sort choice and flattens it to and from a Parcel by hand, so the creator must
 * read the fields in the same order that writeToParcel writes them.
 */
package reviews

import android.os.Parcel
import android.os.Parcelable
import analytics.mapper.Measurement

data class ReviewSortOption(
    val label: String,
    val isSelected: Boolean,
    val value: String,
    val measurement: Measurement?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // The flag is stored as an int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(value)
        dest.writeParcelable(measurement, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReviewSortOption> = ReviewSortOptionCreator()
    }

    class ReviewSortOptionCreator : Parcelable.Creator<ReviewSortOption> {
        override fun createFromParcel(parcel: Parcel) =
            ReviewSortOption(
                label = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                value = parcel.readString()!!,
                measurement = parcel.readParcelable(ReviewSortOption::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<ReviewSortOption>(size)
    }
}
