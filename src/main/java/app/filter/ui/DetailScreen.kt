/*
 * Lets a selected screen name and an optional filter id travel in an Android Parcel, written and
 * read back as two strings in the same order.
 */
package app.filter.ui

import android.os.Parcel
import android.os.Parcelable

data class DetailScreen(val selectedScreen: String, val filterId: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectedScreen)
        out.writeString(filterId)
    }

    class DetailScreenCreator : Parcelable.Creator<DetailScreen> {
        override fun createFromParcel(parcel: Parcel): DetailScreen {
            // Reading order must match writeToParcel; a null first string throws.
            return DetailScreen(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<out DetailScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DetailScreenCreator()
    }
}
