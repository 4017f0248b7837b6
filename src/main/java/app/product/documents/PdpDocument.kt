/*
 * Parcelable holder for a product document's label, type and url, written to and read from a
 * Parcel in the same field order.
 */
package app.product.documents

import android.os.Parcel
import android.os.Parcelable

data class PdpDocument(
    val label: String,
    val type: String,
    val url: String
) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel wrote them; a null string throws through
     * the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The comparison ignores case, so "medicine" also counts.
     */
    val isMedicine: Boolean
        get() = type.equals("MEDICINE", ignoreCase = true)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(type)
        out.writeString(url)
    }

    override fun describeContents(): Int = DEFAULT_FLAGS

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmField
        val CREATOR: Parcelable.Creator<PdpDocument> = object : Parcelable.Creator<PdpDocument> {
            override fun createFromParcel(parcel: Parcel) = PdpDocument(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PdpDocument>(size)
        }
    }
}
