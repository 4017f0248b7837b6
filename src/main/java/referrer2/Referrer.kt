/*
 * Carries the target url, the raw referrer and its codes, and an SEO flag, and implements
 * Parcelable by hand. writeToParcel and createFromParcel must keep the same field order, because
 * the parcel is read back in exactly the order it was written.
 */
package referrer2

import android.os.Parcel
import android.os.Parcelable

data class Referrer(
    val toUrl: String?,
    val referrer: String?,
    val referrerCodeFull: String?,
    val referrerCode: String?,
    val isFromSeoChannel: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(toUrl)
            writeString(referrer)
            writeString(referrerCodeFull)
            writeString(referrerCode)
            // The boolean is written as an int, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            writeInt(if (isFromSeoChannel) 1 else 0)
        }
    }

    class ReferrerCreator : Parcelable.Creator<Referrer> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Referrer(
                toUrl = readString(),
                referrer = readString(),
                referrerCodeFull = readString(),
                referrerCode = readString(),
                isFromSeoChannel = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<out Referrer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Referrer> = ReferrerCreator()
    }
}
